/*
 * Declares the factory for Swing actions that open installation screens. Besides a flip manager
 * setter and a hook to register icon listeners on a ShowScreenAction, each method returns one
 * Action. They fall into groups: general setup screens, field bus and Modbus, the safety screens,
 * and point, plane and line features.
 */
package com.ur.g5.installation;

import com.ur.swing.FlipManager;
import com.ur.swing.ShowScreenAction;

import javax.swing.Action;

public interface InstallationActionFactory {
    void setFlipManager(FlipManager flipManager);
    void addIconListener(ShowScreenAction action);

    Action createShowMountingAction();
    Action createShowIOSetupAction();
    Action createShowInstallationVariablesAction();
    Action createShowStartupAction();
    Action createShowSmoothTransitionAction();
    Action createShowFeatures();

    Action createShowFieldBusAction();
    Action createShowModBusAction();

    Action createShowSafetyAction();
    Action createShowGeneralLimitsAction();
    Action createShowJointLimitsAction();
    Action createShowBoundaryLimitsAction();
    Action createShowWorkpieceAction();
    Action createShowToolOrientationAction();
    Action createShowHardwareSafetyAction();
    Action createShowSafetyIOLimitsAction();

    Action createPointFeatureAction();
    Action createPlaneFeatureAction();
    Action createLineFeatureAction();
}
