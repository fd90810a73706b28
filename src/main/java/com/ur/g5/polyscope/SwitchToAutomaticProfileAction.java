/*
 * Menu action that switches the operational mode to automatic; its name, menu function, internal
 * name and icons are set in the constructor. When either the UI or the SAFETY_UI source may set
 * the operational mode, it sets automatic mode for both sources without asking for a password.
 * Otherwise it shows an error dialog that describes the source currently controlling the mode.
 */
package com.ur.g5.polyscope;

import com.ur.g5.G5MenuImageResource;
import com.ur.g5.G5TextResource;
import com.ur.polyscope.security.OperationalModeSource;
import com.ur.polyscope.security.UserAccessControl;
import com.ur.swing.ActionDefinition;
import com.ur.swing.dialog.ErrorMessage;
import com.ur.view.constants.dev.OperationalMode;

import gui.tools.DialogCreator;

import java.awt.event.ActionEvent;

import javax.inject.Inject;

public class SwitchToAutomaticProfileAction extends SwitchToOperationalModeAction {

    @Inject
    public SwitchToAutomaticProfileAction(final UserAccessControl userAccessControl,
                                          final G5TextResource textResource,
                                          final DialogCreator dialogCreator) {
        super(OperationalMode.AUTOMATIC, userAccessControl, textResource, dialogCreator);

        // The displayed name is the text for the automatic mode, the same title the error dialog
        // uses.
        putValue(NAME, this.textResource.operationalMode(this.operationalMode));
        putValue("Function", ActionDefinition.Function.POPUP_MENU_ITEM);
        putValue("InternalName", "setUserOperator.HeaderMenu.OperationalMode");
        putValue(SMALL_ICON, G5MenuImageResource.automaticSmall());
        putValue(LARGE_ICON_KEY, G5MenuImageResource.automaticLarge());
    }

    @Override
    public void actionPerformed(final ActionEvent e) {

        // Are we allowed to set the operational mode?
        if (this.userAccessControl.canSetOperationalMode(OperationalModeSource.UI) ||
            this.userAccessControl.canSetOperationalMode(OperationalModeSource.SAFETY_UI)) {

            // Set the new operational mode.
            this.userAccessControl.setOperationalMode(OperationalModeSource.UI, this.operationalMode);
            // Both sources are set even when only one of them passed the check above.
            this.userAccessControl.setOperationalMode(OperationalModeSource.SAFETY_UI, this.operationalMode);

        } else {
            // The description of the controlling source is built into the error text, telling the
            // user why the change was refused.
            final OperationalModeSource profileSource = this.userAccessControl.getCurrentOperationalModeSource();
            final String description = getOperationalModeSourceDescription(profileSource);
            final String message = this.textResource.UnableToChangeOperationalMode(description);

            this.dialogCreator.showErrorDialog(new ErrorMessage(
                    this.textResource.operationalMode(this.operationalMode), message), null);
        }
    }

}
