// Stand-in for the host application's ErrorsExistInSafety: only what the G5 bundle uses.
package com.ur.safety.monitor;

import com.ur.safety.Caretaker;
import com.ur.safety.ErrorablePanel;
import com.ur.safety.SafetyTextResource;
import com.ur.swing.ExitVetoCondition;
import com.ur.swing.dialog.AggregateDialogCreator;

public class ErrorsExistInSafety implements ExitVetoCondition {

	public ErrorsExistInSafety(ErrorablePanel errorablePanel, Caretaker caretaker, SafetyTextResource textResource,
			AggregateDialogCreator dialogCreator) {
	}
}
