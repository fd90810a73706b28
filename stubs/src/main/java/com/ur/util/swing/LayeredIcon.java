// Stand-in for the host application's LayeredIcon: only what the G5 bundle uses.
package com.ur.util.swing;

public class LayeredIcon {

}
