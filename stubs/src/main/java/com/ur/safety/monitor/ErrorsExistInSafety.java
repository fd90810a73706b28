// Stand-in for the host application's ErrorsExistInSafety: vetoes leaving while a safety page has an error.
package com.ur.safety.monitor;

import com.ur.safety.Caretaker;
import com.ur.safety.ErrorablePanel;
import com.ur.safety.SafetyTextResource;
import com.ur.swing.ExitVetoCondition;
import com.ur.swing.dialog.AggregateDialogCreator;

public class ErrorsExistInSafety implements ExitVetoCondition {

	private final ErrorablePanel errorablePanel;

	public ErrorsExistInSafety(ErrorablePanel errorablePanel, Caretaker caretaker, SafetyTextResource textResource,
			AggregateDialogCreator dialogCreator) {
		this.errorablePanel = errorablePanel;
	}

	@Override
	public boolean vetoesExit() {
		return errorablePanel.hasErrors();
	}
}
