// Stand-in for the host application's UseInstallationInCurrentProgramDialogCreator: only what the G5 bundle uses.
package gui.polyscope.setup;

public interface UseInstallationInCurrentProgramDialogCreator {

}
