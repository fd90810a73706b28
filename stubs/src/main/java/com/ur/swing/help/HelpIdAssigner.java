// Stand-in for the host application's HelpIdAssigner: only what the G5 bundle uses.
package com.ur.swing.help;

public class HelpIdAssigner {

}
