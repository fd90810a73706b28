// Stand-in for the host application's NavigateBackWrapper: only what the G5 bundle uses.
package com.ur.swing.card;

public class NavigateBackWrapper {

}
