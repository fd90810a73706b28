// Stand-in for the host application's ExtensionPointUtil: only what the G5 bundle uses.
package com.ur.view.gui;

public class ExtensionPointUtil {

}
