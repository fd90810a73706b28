// Stand-in for the host application's G5LookAndFeel: only what the G5 bundle uses.
package com.ur.swing.g5;

import java.awt.Color;

public class G5LookAndFeel {

	public static final Color BETWEEN_CARD_COLOR = Color.LIGHT_GRAY;

	public static final Color HEADER_BACKGROUND = Color.DARK_GRAY;

	public static final Color RUN_GREEN_FOREGROUND = Color.GREEN;

	public static final Color SELECTED_HEADER_BACKGROUND = Color.GRAY;
}
