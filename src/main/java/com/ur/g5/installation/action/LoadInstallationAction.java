/*
 * Menu action that loads a robot installation from a file the user picks, but only after unsaved
 * changes to the current installation have been dealt with. The constructor keeps the injected
 * collaborators and sets the Swing action properties the menu reads (function, icons, label,
 * internal name). On activation, doActionPerformed asks the load-specific unsaved-changes question
 * through the inherited askUserToSaveUnsavedChanges and stops on false. Otherwise it builds a
 * PerformLoadInstallation, preselects the current installation's file, hands both to the file
 * persistence, and then calls the inherited setupVetosOfScreenStacks.
 */
package com.ur.g5.installation.action;

import com.ur.g5.G5MenuImageResource;
import com.ur.g5.G5TextResource;
import com.ur.polyscope.filemanager.FileContainer;
import com.ur.polyscope.filemanager.FilePersistence;
import com.ur.polyscope.installation.PersistanceMetaData;
import com.ur.polyscope.installation.loading.InstallationLoadingContext;
import com.ur.polyscope.installation.services.RobotInstallationSite;
import com.ur.polyscope.viewfacade.safety.SafetySettingsComparator;
import com.ur.swing.ActionDefinition;
import com.ur.swing.dialog.ConfirmationMessage;
import com.ur.view.installation.PerformLoadInstallation;
import com.ur.view.installation.filemanager.RobotInstallationFileManagerConfiguration;
import com.ur.view.polyscope.persistence.installation.InstallationFilePersistence;

import gui.installation.RobotInstallationLookupService;
import gui.tools.ConfirmationMessageProvider;
import gui.tools.DialogCreator;
import gui.tools.LanguagePack;

import java.awt.event.ActionEvent;

import javax.inject.Inject;

class LoadInstallationAction extends AbstractInstallationAction {

    private final FilePersistence persistence;
    private final SafetySettingsComparator safetySettingsComparator;
    private final InstallationLoadingContext installationLoadingContext;
    /**
     * Kept here as well as in the superclass because doActionPerformed passes it to
     * PerformLoadInstallation and reads the current file from it.
     */
    private RobotInstallationSite installationSite;
    private RobotInstallationLookupService installationLookupService;

    @Inject
    public LoadInstallationAction(FilePersistence persistence,
                                  RobotInstallationSite installationSite,
                                  RobotInstallationLookupService installationLookupService,
                                  G5TextResource textResource,
                                  SafetySettingsComparator safetySettingsComparator,
                                  InstallationLoadingContext installationLoadingContext,
                                  DialogCreator dialogCreator) {

        super(installationSite, dialogCreator);
        this.persistence = persistence;
        this.installationSite = installationSite;
        this.installationLookupService = installationLookupService;
        this.safetySettingsComparator = safetySettingsComparator;
        this.installationLoadingContext = installationLoadingContext;

        // The string keys "Function", "SelectedSmallIcon" and "InternalName" sit beside the
        // standard Action keys NAME and SMALL_ICON in the same property map.
        putValue("Function", ActionDefinition.Function.POPUP_MENU_ITEM);
        putValue(SMALL_ICON, G5MenuImageResource.installationSmall());
        putValue("SelectedSmallIcon", G5MenuImageResource.installationSmallHover());
        putValue(NAME, textResource.FileInstallation());
        putValue("InternalName", InstallationFilePersistence.LOAD_INSTALLATION);
    }

    @Override
    public void doActionPerformed(ActionEvent e) {
        ConfirmationMessageProvider confirmationMessage = LanguagePack.getConfirmationMessages();
        ConfirmationMessage message = confirmationMessage.confirmUnsavedInstallationChangesOnLoad();
        // A false answer aborts the load, so no loader is built and no file picker is opened.
        if (!askUserToSaveUnsavedChanges(message)) {
            return;
        }

        // The action passes itself in along with the same site, lookup, comparator and loading
        // context it was injected with.
        PerformLoadInstallation installation = new PerformLoadInstallation(this, installationSite, installationLookupService, safetySettingsComparator, installationLoadingContext);
        // setFile receives null when the site or its installation is absent; otherwise it receives
        // the file stored in the installation's PersistanceMetaData.
        installation.setFile(
            (installationSite != null && installationSite.getInstallation() != null)
                ? installationSite.getInstallation().getMetaData(PersistanceMetaData.class).file()
                : null);
        persistence.openFile(installation, new RobotInstallationFileManagerConfiguration(
            LanguagePack.getTextResource().loadInstallation()));

        // Runs on every path that got past the unsaved-changes question, right after openFile
        // returns.
        setupVetosOfScreenStacks();
    }
}
