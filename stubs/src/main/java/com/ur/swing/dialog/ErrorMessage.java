// Stand-in for the host application's ErrorMessage: only what the G5 bundle uses.
package com.ur.swing.dialog;

public class ErrorMessage {

	private final String title;
	private final String message;
	private final String suggestion;

	public ErrorMessage(String title, String message) {
		this(title, message, null);
	}

	public ErrorMessage(String title, String message, String suggestion) {
		this.title = title;
		this.message = message;
		this.suggestion = suggestion;
	}

	public String getTitle() {
		return title;
	}

	public String getMessage() {
		return message;
	}

	public String getSuggestion() {
		return suggestion;
	}
}
