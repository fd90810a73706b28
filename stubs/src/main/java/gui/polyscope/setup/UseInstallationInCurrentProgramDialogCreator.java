// Stand-in for the host application's UseInstallationInCurrentProgramDialogCreator: asks whether the current program uses a new installation, and gives the flip manager that shows it.
package gui.polyscope.setup;

import com.ur.swing.FlipManager;

public interface UseInstallationInCurrentProgramDialogCreator {

	void askToUseInstallationInCurrentProgram();

	FlipManager getFlipManager();
}
