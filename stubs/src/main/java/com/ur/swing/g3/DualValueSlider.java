// Stand-in for the host application's DualValueSlider: only what the G5 bundle uses.
package com.ur.swing.g3;

import javax.swing.JSlider;

public class DualValueSlider extends JSlider {

	public void setIndicatorValue(int indicatorValue) {
	}
}
