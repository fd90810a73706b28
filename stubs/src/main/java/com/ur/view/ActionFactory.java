// Stand-in for the host application's ActionFactory: only what the G5 bundle uses.
package com.ur.view;

public class ActionFactory {

}
