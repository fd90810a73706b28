// Stand-in for the host application's G5LookAndFeel: only what the G5 bundle uses.
package com.ur.swing.g5;

public enum G5LookAndFeel {
	BETWEEN_CARD_COLOR, HEADER_BACKGROUND, RUN_GREEN_FOREGROUND, SELECTED_HEADER_BACKGROUND;
}
