// Stand-in for the host application's UnitsConverter: converts from SI units to shown units by a factor, and back.
package com.ur.swing.units;

public class UnitsConverter {

	private final double factor;

	public UnitsConverter(double factor) {
		this.factor = factor;
	}

	public double convertFrom(double value) {
		return value * factor;
	}

	public double convertTo(double value) {
		return value / factor;
	}
}
