// Stand-in for the host application's AdditionalInfo: what the controller reports of the teach pendant and its enabling
// device.
package com.ur.polyscope.controllerinterface;

import com.ur.view.constants.dev.TPButtonState;
import com.ur.view.constants.dev.TPType;

public class AdditionalInfo {

	private final TPType teachPendantType;
	private final TPButtonState tpButtonState;

	public AdditionalInfo(TPType teachPendantType, TPButtonState tpButtonState) {
		this.teachPendantType = teachPendantType;
		this.tpButtonState = tpButtonState;
	}

	public TPType getTeachPendantType() {
		return teachPendantType;
	}

	public TPButtonState getTPButtonState() {
		return tpButtonState;
	}
}
