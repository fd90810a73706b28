// Stand-in for the host application's G5LookAndFeel: the Metal look and feel with the G5 colours, among them the
// header's and the footer's UIManager keys ("Header.background", "Footer.background", ...).
package com.ur.swing.g5;

import java.awt.Color;

import javax.swing.UIDefaults;
import javax.swing.plaf.metal.MetalLookAndFeel;

public class G5LookAndFeel extends MetalLookAndFeel {

	public static final Color BETWEEN_CARD_COLOR = Color.LIGHT_GRAY;

	public static final Color HEADER_BACKGROUND = Color.DARK_GRAY;

	public static final Color RUN_GREEN_FOREGROUND = Color.GREEN;

	public static final Color SELECTED_HEADER_BACKGROUND = Color.GRAY;

	public static final Color FOOTER_BACKGROUND = new Color(0x2E3B4E);

	@Override
	public String getName() {
		return "G5";
	}

	@Override
	public String getID() {
		return "G5";
	}

	@Override
	protected void initComponentDefaults(UIDefaults table) {
		super.initComponentDefaults(table);
		table.putDefaults(new Object[] {
				"Header.background", HEADER_BACKGROUND,
				"Header.foreground", Color.WHITE,
				"Footer.background", FOOTER_BACKGROUND,
				"Footer.foreground", Color.WHITE
		});
	}
}
