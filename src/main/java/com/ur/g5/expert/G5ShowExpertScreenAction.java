/*
 * Opens ExpertTab on the main panel, asking first for the hardcoded-lock password when one is
 * defined. After a successful login it sets the calibration mode from the action's selected state
 * and then runs the inherited show-screen behaviour. A failed login does nothing. With no password
 * defined, it switches at once and leaves the calibration mode untouched.
 */
package com.ur.g5.expert;

import com.ur.lang.EqualsUtil;
import com.ur.polyscope.security.GoToEnterPassword;
import com.ur.polyscope.security.PasswordLoginListener;
import com.ur.polyscope.security.PasswordManager;
import com.ur.swing.ShowScreenActionImpl;
import com.ur.view.action.ShowExpertScreenAction;

import gui.main.MainPanel;
import gui.polyscope.CalibrationModeService;

import java.awt.event.ActionEvent;

import javax.inject.Inject;
import javax.swing.Action;

public class G5ShowExpertScreenAction extends ShowScreenActionImpl implements ShowExpertScreenAction {

  private final CalibrationModeService calibrationModeService;
  private final PasswordManager passwordManager;
  private GoToEnterPassword enterPassword;

  @Inject
  G5ShowExpertScreenAction(CalibrationModeService calibrationModeService,
                           MainPanel mainPanel,
                           PasswordManager passwordManager,
                           GoToEnterPassword enterPassword) {
    super(ExpertTab.class, mainPanel, true);

    this.calibrationModeService = calibrationModeService;
    this.passwordManager = passwordManager;
    this.enterPassword = enterPassword;

    this.putValue(Action.NAME, "Kinematics Calibration");
  }

  @Override
  public void actionPerformed(ActionEvent actionEvent) {
    // Does not switch screens directly; requestLogin decides whether a password prompt comes
    // first.
    requestLogin();
  }

  private void requestLogin() {
    if (passwordManager.isPasswordDefined(PasswordManager.Lock.HARDCODED)) {
      enterPassword.requestPassword(PasswordManager.Lock.HARDCODED, new PasswordLoginListener() {
        @Override
        public void onLoginSuccess() {
          // if kinematics : true, no calibration : false
          if (EqualsUtil.equals(getValue(Action.SELECTED_KEY), true)) {
            calibrationModeService.setMode(CalibrationModeService.CalibrationMode.CALIBRATION_MODE);
          } else {
            calibrationModeService.setMode(CalibrationModeService.CalibrationMode.NO_CALIBRATION_MODE);
          }
          doSwitchToExpertScreen();
        }

        @Override
        public void onLoginFailure() {
          // NO OP
        }
      });
    } else {
      // No password is defined, so the calibration mode keeps whatever value it had before.
      doSwitchToExpertScreen();
    }
  }

  private void doSwitchToExpertScreen() {
    // Calls the inherited action with a null event, because the original event is not passed on
    // from requestLogin.
    super.actionPerformed(null);
  }
}
