// Stand-in for the host application's DialogMessage: only what the G5 bundle uses.
package com.ur.swing.dialog;

public class DialogMessage {

	private final String title;
	private final String message;

	public DialogMessage(String title, String message) {
		this.title = title;
		this.message = message;
	}

	public String getTitle() {
		return title;
	}

	public String getMessage() {
		return message;
	}
}
