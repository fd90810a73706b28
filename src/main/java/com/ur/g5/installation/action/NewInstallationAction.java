/*
 * Menu action that starts creating a new robot installation once unsaved changes on the current
 * one have been handled. It sets the same kind of Swing action properties as the other
 * installation actions, using the new-installation internal name. On activation it asks the
 * create-specific unsaved-changes question through the inherited askUserToSaveUnsavedChanges. It
 * returns on false and otherwise hands itself to NewInstallationCreator.showKeepSafetyDialog as
 * the UseInstallationInCurrentProgramDialogCreator it implements.
 */
package com.ur.g5.installation.action;

import com.ur.g5.G5MenuImageResource;
import com.ur.g5.G5TextResource;
import com.ur.polyscope.installation.services.RobotInstallationSite;
import com.ur.swing.ActionDefinition;
import com.ur.swing.dialog.ConfirmationMessage;
import com.ur.view.polyscope.persistence.installation.InstallationFilePersistence;

import gui.polyscope.setup.NewInstallationCreator;
import gui.polyscope.setup.UseInstallationInCurrentProgramDialogCreator;
import gui.tools.ConfirmationMessageProvider;
import gui.tools.DialogCreator;
import gui.tools.LanguagePack;

import java.awt.event.ActionEvent;

import javax.inject.Inject;

class NewInstallationAction extends AbstractInstallationAction implements UseInstallationInCurrentProgramDialogCreator {

    private NewInstallationCreator newInstallationCreator;

    @Inject
    public NewInstallationAction(RobotInstallationSite site,
                                 G5TextResource textResource,
                                 NewInstallationCreator newInstallationCreator,
                                 DialogCreator dialogCreator) {
        super(site, dialogCreator);
        this.newInstallationCreator = newInstallationCreator;

        putValue(NAME, textResource.FileInstallation());
        putValue(SMALL_ICON, G5MenuImageResource.installationSmall());
        putValue("SelectedSmallIcon", G5MenuImageResource.installationSmallHover());
        putValue("Function", ActionDefinition.Function.POPUP_MENU_ITEM);
        putValue("InternalName", InstallationFilePersistence.NEW_INSTALLATION);
    }

    @Override
    public void doActionPerformed(ActionEvent e) {
        ConfirmationMessageProvider confirmationMessage = LanguagePack.getConfirmationMessages();
        ConfirmationMessage message = confirmationMessage.confirmUnsavedInstallationChangesOnCreate();
        // A false answer means the user aborted, so no keep-safety dialog is shown.
        if (!askUserToSaveUnsavedChanges(message)) {
            return;
        }

        // This action passes itself as the dialog creator and does nothing further after the
        // dialog call.
        newInstallationCreator.showKeepSafetyDialog(this);
    }
}
