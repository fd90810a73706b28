// Stand-in for the host application's EmptyIcon: only what the G5 bundle uses.
package com.ur.util.swing;

public class EmptyIcon {

}
