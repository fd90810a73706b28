// Stand-in for the host application's ExtensionPointServiceBinder: only what the G5 bundle uses.
package com.ur.swing.extensible;

public class ExtensionPointServiceBinder {

}
