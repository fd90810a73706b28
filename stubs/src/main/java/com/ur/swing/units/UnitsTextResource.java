// Stand-in for the host application's UnitsTextResource: only what the G5 bundle uses.
package com.ur.swing.units;

public interface UnitsTextResource {

	String unitMmS();
}
