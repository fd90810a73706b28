// Stand-in for the host application's SwingUtil: runs work on the Swing event thread.
package com.ur.swing;

import javax.swing.SwingUtilities;

public class SwingUtil {

	public static void invokeLater(Runnable runnable) {
		SwingUtilities.invokeLater(runnable);
	}
}
