// Stand-in for the host application's ConfirmationMessage: only what the G5 bundle uses.
package com.ur.swing.dialog;

public class ConfirmationMessage {

	private final String title;
	private final String message;
	private final String action;
	private final String cancelAction;

	public ConfirmationMessage(String title, String message, String action, String cancelAction) {
		this.title = title;
		this.message = message;
		this.action = action;
		this.cancelAction = cancelAction;
	}

	public String getAction() {
		return action;
	}

	public String getCancelAction() {
		return cancelAction;
	}

	public String getTitle() {
		return title;
	}

	public String getMessage() {
		return message;
	}
}
