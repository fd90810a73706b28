/*
 * Base for the installation file actions: it keeps the installation site and the dialog creator,
 * and offers the dialogs used around loading and replacing an installation. It can broadcast a
 * robot-mode-change veto to every VetoListener, and ask whether safety settings should be applied.
 * It compares the loaded installation with the one the current program points to and lets the user
 * either adopt it for the program or run with it for now, and it asks before unsaved changes are
 * discarded. The flip manager is not held by the instance: its getter and setter go through static
 * methods of InstallationFilePersistence.
 */
package com.ur.g5.installation.action;

import com.ur.polyscope.installation.Installation;
import com.ur.polyscope.installation.PersistanceMetaData;
import com.ur.polyscope.installation.services.RobotInstallationSite;
import com.ur.polyscope.viewfacade.monitor.veto.VetoListener;
import com.ur.swing.FlipManager;
import com.ur.swing.InterceptableAction;
import com.ur.swing.dialog.ConfirmationMessage;
import com.ur.swing.dialog.DialogReturnValue;
import com.ur.util.event.EventNotificationService;
import com.ur.util.event.NotificationStrategy;
import com.ur.view.installation.QueryUserWhenLoading;
import com.ur.view.polyscope.persistence.installation.InstallationFilePersistence;

import gui.polyscope.DashBoard;
import gui.program.FileManagementProgramComponent;
import gui.program.ProgramRootNode;
import gui.tools.DialogCreator;
import gui.tools.LanguagePack;
import gui.tools.URDialogCreator;
import gui.tools.URFileUtils;

import java.io.File;

public abstract class AbstractInstallationAction extends InterceptableAction.Default implements QueryUserWhenLoading {

    private final RobotInstallationSite installationSite;
    protected final DialogCreator dialogCreator;

    AbstractInstallationAction(RobotInstallationSite installationSite, DialogCreator dialogCreator) {
        this.installationSite = installationSite;
        this.dialogCreator = dialogCreator;
    }

    /**
     * Sends a NotifyOnVeto strategy through EventNotificationService, so each VetoListener it
     * reaches is asked to veto robot-mode-change messages with this class as the source.
     */
    protected void setupVetosOfScreenStacks() {
        //Always veto changes of robot modes
        EventNotificationService.notify(VetoListener.class, new NotifyOnVeto());
    }

    /**
     * Any dialog answer other than CANCEL counts as consent, so this returns true for OK and for
     * every other non-cancel value.
     */
    public boolean askToApplySafety() {
        DialogReturnValue result = URDialogCreator.confirmMessageDialog(
                LanguagePack.getConfirmationMessages().confirmApplySafetySettingsOrCancel());
        return result != DialogReturnValue.CANCEL;
    }

    /**
     * Does nothing when no program is loaded; otherwise the user is asked only when the loaded
     * installation matches neither the program's installation directory and name nor its
     * program-relative path.
     */
    public void askToUseInstallationInCurrentProgram() {
        ProgramRootNode currentProgram = DashBoard.getProgram();
        if (currentProgram != null) {
            Installation installation = installationSite.getInstallation();
            FileManagementProgramComponent fileManagementProgramComponent = currentProgram.getComponent(FileManagementProgramComponent.class);
            PersistanceMetaData persistanceMetaData = installation.getMetaData(PersistanceMetaData.class);
            // The loaded installation's file is taken without an extension; both comparisons below
            // are made against this path.
            File installationFile = persistanceMetaData.fileWithoutExtension();
            File currentInstallationFile = new File(fileManagementProgramComponent.getInstallationDirectory(),
                    fileManagementProgramComponent.getInstallationFileName());
            // A canonical comparison catches the same file reached through different path
            // spellings; only when it fails is the second, plain-path check made.
            if (!URFileUtils.areFilesCanonicallyEqual(installationFile, currentInstallationFile)) {
                // Plain-path check: the program directory joined with its stored relative path is
                // compared as a string with the loaded file, so an equal string also ends the
                // method without a dialog.
                File sameInstallFileThatPrgCanReach = new File(fileManagementProgramComponent.getProgramDirectory(),
                        fileManagementProgramComponent.getInstallationRelativePath());

                //Use both canonical check and non-canonical check (to check if the program can reach
                //the file we're loading right now)
                if (!sameInstallFileThatPrgCanReach.getPath().equals(installationFile.getPath())) {
                    // Both names are only used as text for the dialog: the program's installation
                    // relative to the canonical program path, the loaded one relative to the
                    // program path.
                    String prgInstallFileName =
                            URFileUtils.getRelativeToCanonicalProgramPath(
                                    fileManagementProgramComponent.getInstallationDirectory(),
                                    fileManagementProgramComponent.getInstallationFileName());
                    String currentInstallFileName =
                            URFileUtils.getRelativeToProgramPath(persistanceMetaData.directory(),
                                    persistanceMetaData.fileName());
                    ConfirmationMessage message = LanguagePack.getConfirmationMessages()
                            .confirmSetDefaultInstallationOrUseItForNow(prgInstallFileName, currentInstallFileName);
                    // OK points the program at the loaded installation's name and directory; any
                    // other answer keeps the program's setting and marks it as accepting a
                    // different installation.
                    if (dialogCreator.showConfirmationDialog(message) == DialogReturnValue.OK) {
                        fileManagementProgramComponent.setInstallationFileName(persistanceMetaData.fileName());
                        fileManagementProgramComponent.setInstallationDirectory(persistanceMetaData.directory());
                    } else {
                        fileManagementProgramComponent.setAcceptToRunProgramWithDifferentInstallationLoaded();
                    }
                }
            }
        }
    }

    /**
     * Short-circuits: with no modifications it returns true and shows no dialog; otherwise true
     * only when the user answers OK.
     */
    protected boolean askUserToSaveUnsavedChanges(ConfirmationMessage message) {
        return !installationSite.hasModifications()
                || dialogCreator.showConfirmationDialog(message) == DialogReturnValue.OK;
    }

    @Override
    public FlipManager getFlipManager() {
        // Reads the flip manager from InstallationFilePersistence's static accessor, not from this
        // object.
        return InstallationFilePersistence.getFlipManager();
    }

    public void setFlipManager(FlipManager flipManager) {
        // Writes through the same static setter that getFlipManager reads.
        InstallationFilePersistence.setFlipManager(flipManager);
    }

    /**
     * Stateless strategy passed to EventNotificationService; it names AbstractInstallationAction
     * as the vetoing source whichever subclass triggered it.
     */
    private static class NotifyOnVeto implements NotificationStrategy<VetoListener> {

        @Override
        public void notify(VetoListener listener) {
            listener.veto(AbstractInstallationAction.class, VetoListener.VetoType.ROBOTMODE_CHANGE_MESSAGES);
        }
    }
}
