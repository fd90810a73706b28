/*
 * Menu action that saves the current robot installation through a save dialog. doActionPerformed
 * builds a SaveAsFileContainer preset with the installation's current file, or null. It asks the
 * FileTypePersistence to run the save with the ".installation" extension and then calls the
 * inherited setupVetosOfScreenStacks. The container's perform method records the chosen file as
 * the installation's PersistanceMetaData, saves through RobotInstallationPersistenceService, and
 * then asks whether to use the installation in the current program. It clears its file on every
 * exit.
 */
package com.ur.g5.installation.action;

import com.ur.g5.G5MenuImageResource;
import com.ur.g5.G5TextResource;
import com.ur.polyscope.filemanager.FileContainer;
import com.ur.polyscope.filemanager.FileTypePersistence;
import com.ur.polyscope.filemanager.PerformingFileContainer;
import com.ur.polyscope.installation.PersistanceMetaData;
import com.ur.polyscope.installation.services.RobotInstallationSite;
import com.ur.polyscope.viewfacade.safety.RobotInstallationPersistenceService;
import com.ur.swing.ActionDefinition;
import com.ur.swing.dialog.ErrorMessage;
import com.ur.util.logging.Log;
import com.ur.view.installation.filemanager.RobotInstallationFileManagerConfiguration;
import com.ur.view.polyscope.persistence.installation.InstallationFilePersistence;

import gui.tools.DialogCreator;
import gui.tools.LanguagePack;
import gui.tools.URDialogCreator;

import java.awt.event.ActionEvent;

import javax.inject.Inject;

/**
 * Saves the current installation under a file the user picks.
 */
class SaveAsInstallationAction extends AbstractInstallationAction {

    private final FileTypePersistence filePersistence;
    private final RobotInstallationSite installationSite;
    private final RobotInstallationPersistenceService persistenceService;

    @Inject
    public SaveAsInstallationAction(FileTypePersistence filePersistence,
                                    RobotInstallationSite installationSite,
                                    G5TextResource textResource,
                                    DialogCreator dialogCreator,
                                    RobotInstallationPersistenceService persistenceService) {
        super(installationSite, dialogCreator);
        this.filePersistence = filePersistence;
        this.installationSite = installationSite;
        this.persistenceService = persistenceService;

        putValue(NAME, textResource.FileSaveInstallationAs());
        putValue(SMALL_ICON, G5MenuImageResource.installationSmall());
        putValue("SelectedSmallIcon", G5MenuImageResource.installationSmallHover());
        putValue("Function", ActionDefinition.Function.POPUP_MENU_ITEM);
        putValue("InternalName", InstallationFilePersistence.SAVE_INSTALLATION);
    }

    @Override
    public void doActionPerformed(ActionEvent e) {
        SaveAsFileContainer container = new SaveAsFileContainer();
        // The preset file comes from the installation's PersistanceMetaData, or is null when the
        // site or its installation is missing.
        container.setFile(
            (installationSite != null && installationSite.getInstallation() != null)
                ? installationSite.getInstallation().getMetaData(PersistanceMetaData.class).file()
                : null);

        filePersistence.saveFile(container,
            new RobotInstallationFileManagerConfiguration(LanguagePack.getTextResource().saveRobotInstallationTitle()),
            ".installation");

        setupVetosOfScreenStacks();
    }

    /**
     * Inner class, so perform can reach installationSite, persistenceService and the inherited
     * askToUseInstallationInCurrentProgram of the enclosing action.
     */
    private class SaveAsFileContainer extends PerformingFileContainer {
        @Override
        public boolean perform() {
            try{
                // With no file chosen it returns false, saves nothing and skips the prompt; the
                // finally block still clears the file.
                if(!hasFileSelected())
                    return false;

                Log.debug("file = " + getFile());
                // The metadata is replaced before saving, so the next Load or Save As preselects
                // this newly chosen file.
                installationSite.getInstallation().setMetaData(new PersistanceMetaData(getFile()));

                saveRobotInstallation();

                return true;
            } finally {
                // Clearing in finally also covers exceptions, so a later perform on this container
                // never reuses an earlier selection.
                setFile(null);
            }
        }

        /**
         * Builds the generic unexpected-error message under the given title; saveRobotInstallation
         * uses it with the failed-to-save title.
         */
        @Override
        public ErrorMessage fatalUnknownException(String title) {
            return new ErrorMessage(title, LanguagePack.getTextResource().anUnexpectedErrorOccurredExplanation(),
                LanguagePack.getTextResource().anUnexpectedErrorOccurredSuggestion());
        }

        private void saveRobotInstallation() {
            try {
                persistenceService.save(installationSite.getInstallation());
            }catch(Exception e) {
                URDialogCreator.showErrorDialog(fatalUnknownException(LanguagePack.getTextResource().failedToSaveInstallation()));
            }
            // Runs after both a successful and a failed save.
            askToUseInstallationInCurrentProgram();
        }
    }
}
