// Stand-in for the host application's G5PlayFromSelectionToolTip: only what the G5 bundle uses.
package com.ur.program.control;

import com.ur.swing.BindingRegistrationWasClosed;

public class G5PlayFromSelectionToolTip {

	public BindingRegistrationWasClosed showToolTip() {
		return null;
	}
}
