// Stand-in for the host application's TPType: only what the G5 bundle uses.
package com.ur.view.constants.dev;

public enum TPType {
	THREE_POSITION_ENABLING;
}
