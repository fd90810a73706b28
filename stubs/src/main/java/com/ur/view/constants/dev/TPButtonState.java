// Stand-in for the host application's TPButtonState: the state of the teach pendant's enabling device.
package com.ur.view.constants.dev;

public enum TPButtonState {
	RELEASED, PRESSED, CLICKED_AND_PRESSED;
}
