// Stand-in for the host application's NoDialogShowing: only what the G5 bundle uses.
package gui.tools.dialogs;

import gui.tools.URDialogCreator;

import java.util.function.BooleanSupplier;

public class NoDialogShowing implements BooleanSupplier {

	@Override
	public boolean getAsBoolean() {
		return !URDialogCreator.isShowingADialog();
	}
}
