// Stand-in for the host application's DualValueSlider: only what the G5 bundle uses.
package com.ur.swing.g3;

public class DualValueSlider {

}
