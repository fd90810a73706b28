// Stand-in for the host application's AdditionalInfo: only what the G5 bundle uses.
package com.ur.polyscope.controllerinterface;

import com.ur.view.constants.dev.TPButtonState;
import com.ur.view.constants.dev.TPType;

public class AdditionalInfo {

	public TPType getTeachPendantType() {
		return null;
	}

	public TPButtonState getTPButtonState() {
		return null;
	}
}
