// Stand-in for the host application's TableUtils: only what the G5 bundle uses.
package com.ur.swing;

public enum TableUtils {
	EVEN_ROW_COLOR;
}
