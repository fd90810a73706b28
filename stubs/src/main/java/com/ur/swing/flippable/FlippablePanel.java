// Stand-in for the host application's FlippablePanel: only what the G5 bundle uses.
package com.ur.swing.flippable;

public class FlippablePanel {

}
