// Stand-in for the host application's SwingUtil: only what the G5 bundle uses.
package com.ur.swing;

public class SwingUtil {

	public static void invokeLater(Runnable runnable) {
	}
}
