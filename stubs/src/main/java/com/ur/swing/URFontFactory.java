// Stand-in for the host application's URFontFactory: only what the G5 bundle uses.
package com.ur.swing;

public class URFontFactory {

	public static class Size {
	}

	public static class Style {
	}

	public static class Template {
	}

	public static class Typeface {
	}
}
