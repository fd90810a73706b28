// Stand-in for the host application's URFingerDragScrollMouseListener: only what the G5 bundle uses.
package com.ur.swing;

import javax.swing.JComponent;

public class URFingerDragScrollMouseListener {

	public URFingerDragScrollMouseListener(JComponent component) {
	}
}
