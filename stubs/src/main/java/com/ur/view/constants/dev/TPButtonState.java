// Stand-in for the host application's TPButtonState: only what the G5 bundle uses.
package com.ur.view.constants.dev;

public enum TPButtonState {
	CLICKED_AND_PRESSED, PRESSED;
}
