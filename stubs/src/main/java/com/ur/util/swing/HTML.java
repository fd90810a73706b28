// Stand-in for the host application's HTML: only what the G5 bundle uses.
package com.ur.util.swing;

public class HTML {

	public static String html(String text) {
		return null;
	}

	public static String convertToHtml(String text) {
		return null;
	}

	public static String h1(String text) {
		return null;
	}

	public static String h2(String text) {
		return null;
	}

	public static String center(String text) {
		return null;
	}

	public static String unHtml(String text) {
		return null;
	}
}
