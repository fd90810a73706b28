/*
 * Presenter that acts only on ACTION_JUMP_TO_VALIDATE_JOINTS_TAB, stacking the current card and
 * switching to G5JointsVerificationPanel; setFlipManager must run before that action, or
 * flipManager is still null.
 */
package com.ur.g5.mainpanel;

import com.ur.polyscope.oldinitializerobot.InitializeRobotPresenter;
import com.ur.swing.FlipManager;
import com.ur.swing.card.SetFlipManager;

public class JointVerificationInitRobotPresenter implements InitializeRobotPresenter, SetFlipManager {

    private FlipManager flipManager;

    @Override
    public void setFlipManager(FlipManager flipManager) {
        this.flipManager = flipManager;
    }

    @Override
    public void doAction(UserAction userAction) {
        if(userAction == UserAction.ACTION_JUMP_TO_VALIDATE_JOINTS_TAB) {
            flipManager.stackCurrentCardAndSwitchTo(G5JointsVerificationPanel.class);
        }
    }
}
