// Stand-in for the host application's HelpIdAssignerExt: only what the G5 bundle uses.
package com.ur.swing.help;

public class HelpIdAssignerExt {

}
