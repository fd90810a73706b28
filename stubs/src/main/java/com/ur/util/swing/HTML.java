// Stand-in for the host application's HTML: wraps texts in the HTML tags that Swing labels render.
package com.ur.util.swing;

public class HTML {

	public static String html(String text) {
		return "<html>" + text + "</html>";
	}

	/**
	 * The text with HTML's special characters escaped and its line breaks as breaks, for use inside html(...).
	 */
	public static String convertToHtml(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br>");
	}

	public static String h1(String text) {
		return "<h1>" + text + "</h1>";
	}

	public static String h2(String text) {
		return "<h2>" + text + "</h2>";
	}

	public static String center(String text) {
		return "<center>" + text + "</center>";
	}

	public static String unHtml(String text) {
		return text.replaceAll("<[^>]*>", "");
	}
}
