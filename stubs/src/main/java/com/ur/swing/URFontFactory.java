// Stand-in for the host application's URFontFactory: only what the G5 bundle uses.
package com.ur.swing;

import java.awt.Font;

public interface URFontFactory {

	Font getRelativeFont(Typeface typeface, Style style, Size size);

	Font getRelativeFont(Style style, Size size);

	Font getRelativeFont(Size size);

	public enum Size {
		TINY, VERY_SMALL, SMALL, MEDIUM, LARGE, VERY_LARGE, MAIN_HEADING_SIZE, HUGE;
	}

	public enum Style {
		DEFAULT, BOLD, ITALIC, BOLD_ITALIC;
	}

	public abstract class Template implements URFontFactory {

		@Override
		public Font getRelativeFont(Style style, Size size) {
			return getRelativeFont(Typeface.SANS_SERIF, style, size);
		}

		@Override
		public Font getRelativeFont(Size size) {
			return getRelativeFont(Style.DEFAULT, size);
		}
	}

	public enum Typeface {
		MONOSPACED, SANS_SERIF, SERIF;
	}
}
