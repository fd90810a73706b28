// Stand-in for the host application's SetupActionFactoryImpl: only what the G5 bundle uses.
package com.ur.view.setup;

public class SetupActionFactoryImpl {

}
