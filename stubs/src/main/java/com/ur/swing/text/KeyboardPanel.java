// Stand-in for the host application's KeyboardPanel: only what the G5 bundle uses.
package com.ur.swing.text;

public class KeyboardPanel {

}
