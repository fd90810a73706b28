// Stand-in for the host application's WriteableModuleSettings: only what the G5 bundle uses.
package com.ur.lang.persist;

public class WriteableModuleSettings {

}
