// Stand-in for the host application's Units: speeds shown in mm/s.
package com.ur.swing.units;

public class Units {

	private static final UnitsConverter MM_PER_SECOND = new UnitsConverter(1000);

	public static UnitsConverter getMmPerSecondConverter() {
		return MM_PER_SECOND;
	}

	public static UnitsTextResource getText() {
		return () -> "mm/s";
	}
}
