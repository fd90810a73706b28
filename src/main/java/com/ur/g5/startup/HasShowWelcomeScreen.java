/*
 * Decides whether the welcome screen opens at startup. The settings-backed implementation combines
 * the welcome screen's own setting with the current operational mode and the password state.
 */
package com.ur.g5.startup;

import com.ur.g5.polyscope.WelcomeScreen;
import com.ur.polyscope.security.PasswordManager;
import com.ur.polyscope.security.UserAccessControl;
import com.ur.view.constants.dev.OperationalMode;

import javax.inject.Inject;

/**
 * Interface for welcome screen settings.
 * 
 */
public interface HasShowWelcomeScreen {

    /**
     * @return whether the welcome screen should be shown at startup
     */
    boolean isShowWelcomeScreen();

    /**
     * Settings aware version.
     * 
     */
    class SettingsHasShowWelcomeScreen implements HasShowWelcomeScreen {

        private UserAccessControl accessControl;
        private PasswordManager passwordManager;

        @Inject
        public SettingsHasShowWelcomeScreen(final UserAccessControl accessControl,
                final PasswordManager passwordManager) {
            this.accessControl = accessControl;
            this.passwordManager = passwordManager;
        }

        @Override
        public boolean isShowWelcomeScreen() {
            // All three conditions must hold: the welcome screen setting is on, the robot is not
            // in AUTOMATIC operational mode, and no GENERAL password is defined. If any one fails,
            // the welcome screen is not shown.
            return WelcomeScreen.isShowWelcomeScreen()
                    && accessControl.getCurrentOperationalMode() != OperationalMode.AUTOMATIC
                    && !passwordManager.isPasswordDefined(PasswordManager.Lock.GENERAL);
        }

    }

}
