// Stand-in for the host application's ConfirmationMessageProvider: only what the G5 bundle uses.
package gui.tools;

import com.ur.swing.dialog.ConfirmationMessage;

public class ConfirmationMessageProvider {

	public ConfirmationMessage confirmApplySafetySettingsOrCancel() {
		return null;
	}

	public ConfirmationMessage confirmSetDefaultInstallationOrUseItForNow(String programInstallationFileName, String currentInstallationFileName) {
		return null;
	}

	public ConfirmationMessage confirmUnsavedInstallationChangesOnLoad() {
		return null;
	}

	public ConfirmationMessage confirmUnsavedInstallationChangesOnCreate() {
		return null;
	}
}
