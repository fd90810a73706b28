/*
 * Menu action that switches the operational mode to manual. When either the UI or the SAFETY_UI
 * source may set the mode, it asks for the GENERAL password if one is defined. The mode is set for
 * both sources only when the login listener reports success, and immediately when no password is
 * defined. A failed login leaves the mode unchanged. When neither source may set the mode, an
 * error dialog describes the source currently controlling it.
 */
package com.ur.g5.polyscope;

import com.ur.g5.G5MenuImageResource;
import com.ur.g5.G5TextResource;
import com.ur.polyscope.security.GoToEnterPassword;
import com.ur.polyscope.security.OperationalModeSource;
import com.ur.polyscope.security.PasswordLoginListener;
import com.ur.polyscope.security.PasswordManager;
import com.ur.polyscope.security.UserAccessControl;
import com.ur.swing.ActionDefinition;
import com.ur.swing.dialog.ErrorMessage;
import com.ur.view.constants.dev.OperationalMode;

import gui.tools.DialogCreator;

import java.awt.event.ActionEvent;

import javax.inject.Inject;

public class SwitchToManualProfileAction extends SwitchToOperationalModeAction {

    /**
     * Used only to check whether a GENERAL password has been defined.
     */
    private final PasswordManager passwordManager;
    /**
     * Shows the password prompt and later calls back the listener it was given.
     */
    private final GoToEnterPassword goToEnterPassword;

    @Inject
    public SwitchToManualProfileAction(final UserAccessControl userAccessControl,
                                       final G5TextResource textResource,
                                       final DialogCreator dialogCreator,
                                       final PasswordManager passwordManager,
                                       final GoToEnterPassword goToEnterPassword) {
        super(OperationalMode.MANUAL, userAccessControl, textResource, dialogCreator);

        this.passwordManager = passwordManager;
        this.goToEnterPassword = goToEnterPassword;

        putValue(NAME, this.textResource.operationalMode(this.operationalMode));
        putValue("Function", ActionDefinition.Function.POPUP_MENU_ITEM);
        putValue("InternalName", "setUserProgrammer.HeaderMenu.OperationalMode");
        putValue(SMALL_ICON, G5MenuImageResource.manualSmall());
        putValue(LARGE_ICON_KEY, G5MenuImageResource.manualLarge());
    }

    @Override
    public void actionPerformed(final ActionEvent e) {

        // Are we allowed to set the operational mode?
        if (this.userAccessControl.canSetOperationalMode(OperationalModeSource.UI) ||
            this.userAccessControl.canSetOperationalMode(OperationalModeSource.SAFETY_UI)) {

            // Make sure the password has been entered, if so, set the
            // operational mode once the password is entered correctly
            requestLogin(new SetOperationalModeOnLoginSuccess());

        } else {
            // The description of the controlling source is built into the error text.
            final OperationalModeSource profileSource = this.userAccessControl.getCurrentOperationalModeSource();
            final String description = getOperationalModeSourceDescription(profileSource);
            final String message = this.textResource.UnableToChangeOperationalMode(description);

            this.dialogCreator.showErrorDialog(new ErrorMessage(
                    this.textResource.operationalMode(this.operationalMode), message), null);
        }
    }

    /**
     * Runs the listener's success path either after the password prompt or directly, so the mode
     * is set in only one place.
     */
    private void requestLogin(final PasswordLoginListener passwordLoginListener) {
        if (this.passwordManager.isPasswordDefined(PasswordManager.Lock.GENERAL)) {
            // The mode changes only when the listener is called back, which may be after
            // actionPerformed has returned.
            this.goToEnterPassword.requestPassword(PasswordManager.Lock.GENERAL, passwordLoginListener);
        } else {
            // With no GENERAL password defined, the mode is set at once on the calling thread.
            passwordLoginListener.onLoginSuccess();
        }
    }

    private class SetOperationalModeOnLoginSuccess implements PasswordLoginListener {

        @Override
        public void onLoginSuccess() {
            // Both sources are set, as in the automatic action.
            SwitchToManualProfileAction.this.userAccessControl.setOperationalMode(OperationalModeSource.UI, SwitchToManualProfileAction.this.operationalMode);
            SwitchToManualProfileAction.this.userAccessControl.setOperationalMode(OperationalModeSource.SAFETY_UI, SwitchToManualProfileAction.this.operationalMode);
        }

        /**
         * A failed login does nothing here, so the mode stays as it was and no dialog is shown.
         */
        public void onLoginFailure() {}
    }
}
