// Stand-in for the host application's TableUtils: only what the G5 bundle uses.
package com.ur.swing;

import java.awt.Color;

public class TableUtils {

	public static final Color EVEN_ROW_COLOR = Color.WHITE;
}
