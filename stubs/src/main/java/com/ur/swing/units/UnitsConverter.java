// Stand-in for the host application's UnitsConverter: only what the G5 bundle uses.
package com.ur.swing.units;

public class UnitsConverter {

	public double convertFrom(double value) {
		return 0;
	}

	public double convertTo(double value) {
		return 0;
	}
}
