// Stand-in for the host application's Units: only what the G5 bundle uses.
package com.ur.swing.units;

public class Units {

	public static UnitsConverter getMmPerSecondConverter() {
		return null;
	}

	public static UnitsTextResource getText() {
		return null;
	}
}
