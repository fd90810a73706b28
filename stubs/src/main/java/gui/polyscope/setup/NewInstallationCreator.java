// Stand-in for the host application's NewInstallationCreator: only what the G5 bundle uses.
package gui.polyscope.setup;

import com.ur.i18n.TextResource;
import com.ur.polyscope.installation.loading.InstallationLoadingContext;
import com.ur.polyscope.security.GoToEnterPassword;
import com.ur.polyscope.security.PasswordManager;
import com.ur.swing.FlipManager;
import com.ur.swing.dialog.ConfirmationDialogCreator;
import com.ur.swing.taskprogress.TaskMonitor;

public class NewInstallationCreator {

	public NewInstallationCreator(PasswordManager passwordManager, GoToEnterPassword enterPassword,
			ConfirmationDialogCreator dialogCreator, TextResource textResource, TaskMonitor taskMonitor,
			InstallationLoadingContext installationLoadingContext) {
	}

	public void showKeepSafetyDialog(UseInstallationInCurrentProgramDialogCreator dialogCreator) {
	}

	protected FlipManager getFlipManager() {
		return null;
	}

	protected void createNewInstallation() {
	}

	protected void createNewInstallationWithCurrentSafety() {
	}
}
