// Stand-in for the host application's NewInstallationCreator: asks whether the new installation keeps the current safety settings, creates it, then asks whether the current program uses it.
package gui.polyscope.setup;

import com.ur.i18n.TextResource;
import com.ur.polyscope.installation.loading.InstallationLoadingContext;
import com.ur.polyscope.security.GoToEnterPassword;
import com.ur.polyscope.security.PasswordManager;
import com.ur.swing.FlipManager;
import com.ur.swing.dialog.ConfirmationDialogCreator;
import com.ur.swing.dialog.ConfirmationMessage;
import com.ur.swing.dialog.DialogReturnValue;
import com.ur.swing.taskprogress.TaskMonitor;

import gui.tools.URDialogCreator;

public class NewInstallationCreator {

	private UseInstallationInCurrentProgramDialogCreator useInstallationDialogCreator;

	public NewInstallationCreator(PasswordManager passwordManager, GoToEnterPassword enterPassword,
			ConfirmationDialogCreator dialogCreator, TextResource textResource, TaskMonitor taskMonitor,
			InstallationLoadingContext installationLoadingContext) {
	}

	public void showKeepSafetyDialog(UseInstallationInCurrentProgramDialogCreator dialogCreator) {
		useInstallationDialogCreator = dialogCreator;
		ConfirmationMessage keepSafety = new ConfirmationMessage("New installation",
				"Keep the current safety settings in the new installation?", "Keep safety settings", "Default safety settings");
		if (URDialogCreator.confirmMessageDialog(keepSafety) == DialogReturnValue.OK) {
			createNewInstallationWithCurrentSafety();
		} else {
			createNewInstallation();
		}
		dialogCreator.askToUseInstallationInCurrentProgram();
	}

	/**
	 * The flip manager of the dialog creator that asked for the new installation.
	 */
	protected FlipManager getFlipManager() {
		return useInstallationDialogCreator.getFlipManager();
	}

	protected void createNewInstallation() {
	}

	protected void createNewInstallationWithCurrentSafety() {
	}
}
