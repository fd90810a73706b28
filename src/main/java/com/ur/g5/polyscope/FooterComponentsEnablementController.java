/*
 * Keeps the footer controls in step with the shown card, access state, remote-control state,
 * safety lock and robot control mode. Every trigger funnels into cardSelected(), which applies
 * shared disabling rules in order and otherwise hands the choice to the controller registered for
 * the current operational mode. The last panel given to cardSelected() is remembered, so events
 * that are not card changes can re-evaluate the same screen. An inner robot-mode consumer caches
 * the control mode and the program-running flag that the freedrive rule reads.
 */
package com.ur.g5.polyscope;

import com.ur.lang.react.Consumer;
import com.ur.lang.react.Recipe;
import com.ur.monitor.Source;
import com.ur.monitor.model.RobotMode;
import com.ur.polyscope.oldinitializerobot.RobotInitializationPanel;
import com.ur.polyscope.safety.remotecontrol.RemoteControl;
import com.ur.polyscope.safety.remotecontrol.RemoteControlListener;
import com.ur.polyscope.security.AccessControlStateListener;
import com.ur.polyscope.security.UserAccessControl;
import com.ur.polyscope.security.UserAccessState;
import com.ur.polyscope.viewfacade.footercontrols.ControlsSite;
import com.ur.safety.security.SafetyLock;
import com.ur.swing.CardChangedListener;
import com.ur.swing.CardPanel;
import com.ur.util.event.EventManager;
import com.ur.view.constants.dev.OperationalMode;
import com.ur.view.constants.runtime.ControlMode;

import gui.main.MainPanel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class FooterComponentsEnablementController implements CardChangedListener {

    private final MainPanel mainPanel;
    private final UserAccessControl userAccessControl;
    private final RemoteControl remoteControl;
    private final ControlsSite controlsSite;
    private final ButtonEnablementInFreedrive buttonEnablement;

    /**
     * Last panel passed to cardSelected(), null included. It is set in a finally block, so it
     * updates even when a rule returns early or a call throws.
     */
    private Class<? extends CardPanel> lastHandledPanel;

    /**
     * Holds only AUTOMATIC and MANUAL, filled before any listener is registered, so that callbacks
     * fired during construction can already find both entries.
     */
    private final Map<OperationalMode, EnablementController> operationalModeEnablementControllerMap = new HashMap<>();

    @Inject
    protected FooterComponentsEnablementController(final MainPanel mainPanel, final EventManager eventManager,
                                                   final SafetyLock safetyLock,
                                                   final UserAccessControl userAccessControl,
                                                   final RemoteControl remoteControl,
                                                   final ControlsSite controlsSite,
                                                   AutomaticEnablementController automaticEnablementController,
                                                   ManualEnablementController manualEnablementController,
                                                   @Source(RobotMode.class) Recipe<RobotMode> robotModeRecipe) {
        this.mainPanel = mainPanel;
        this.userAccessControl = userAccessControl;
        this.remoteControl = remoteControl;
        this.controlsSite = controlsSite;

        operationalModeEnablementControllerMap.put(OperationalMode.AUTOMATIC, automaticEnablementController);
        operationalModeEnablementControllerMap.put(OperationalMode.MANUAL, manualEnablementController);

        mainPanel.addCardChangedListener(this);
        buttonEnablement = new ButtonEnablementInFreedrive();
        // Robot mode updates reach the freedrive tracker on the UI thread.
        robotModeRecipe.executeOnUIThread().forEach(buttonEnablement);

        eventManager.addStrongListener(AccessControlStateListener.class, new AccessControlStateListener() {
            @Override
            public void accessControlStateChanged(UserAccessState oldState, UserAccessState currentState) {
                // Access changes and remote-control changes both re-run the full rule chain on the
                // last panel, since either can alter the result.
                cardSelected(lastHandledPanel);
            }
        });

        eventManager.addStrongListener(RemoteControlListener.class, new RemoteControlListener() {
            public void remoteControlStateChanged(boolean isRemoteControl) {
                cardSelected(lastHandledPanel);
            }
        });

        safetyLock.addSafetyLockListener(new SafetyLock.SafetyLockListener() {
            public void doUnlock() {
                // Unlocking disables every footer control, without consulting the current card.
                controlsSite.requestControls();
            }

            // Locking first requests play/stop, the simulation switch and the slider together. It
            // then replaces that request with whatever cardSelected() decides for the last panel.
            public void doLock() {
                controlsSite.requestControls(ControlsSite.DashboardOptions.PLAY_STOP_BUTTONS, ControlsSite.DashboardOptions.SIMULATION_MODE_SWITCH, ControlsSite.DashboardOptions.SPEED_SLIDER);
                cardSelected(lastHandledPanel);
            }
        });

        // Evaluates the card already on screen, so the footer matches it before any change event
        // arrives.
        CardPanel panel = mainPanel.getCurrentCard();
        if (panel != null) {
            cardSelected(panel.getClass());
        }
    }

    @Override
    public void cardSelected(final Class<? extends CardPanel> panel) {

        try {
            // If no card is selected then disable controls.
            if (panel == null) {
                controlsSite.requestControls();
                return;
            }

            // In freedrive without a running program, disable controls.
            if (buttonEnablement.getCurrentControlMode() == ControlMode.TEACH && !buttonEnablement.isProgramRunning()) {
                controlsSite.requestControls();
                return;
            }

            // Disable controls while the robot initialization panel is shown.
            if (panel == RobotInitializationPanel.class) {
                controlsSite.requestControls();
                return;
            }

            if (!remoteControl.isFiltering()) {
                controlsSite.requestControls();
                return;
            }

            OperationalMode operationalMode = userAccessControl.getCurrentOperationalMode();

            // See if we are in a workflow.
            boolean allCardStacksEmpty = mainPanel.getSwitchSupport().isAllCardStacksEmpty();

            // An empty card stack means no workflow, and this value reaches the subclass as
            // stackEmpty. For example, AUTOMATIC with empty stacks and the slider setting off
            // yields play/stop plus full speed.
            operationalModeEnablementControllerMap.get(operationalMode).cardSelected(panel, allCardStacksEmpty);
        } finally {
            // Recorded even when an earlier rule returned or the map lookup threw.
            lastHandledPanel = panel;
        }
    }

    /**
     * Tracks control mode and program state from robot mode updates. Only a change of control mode
     * triggers a re-evaluation, so a program starting or stopping within the same control mode is
     * applied at the next other trigger. The control mode is null until the first update, so the
     * freedrive rule in cardSelected() cannot apply before then.
     */
    private class ButtonEnablementInFreedrive implements Consumer<RobotMode> {

        private ControlMode currentControlMode;
        private boolean isProgramRunning;

        @Override
        public void accept(RobotMode robotMode) {
            ControlMode oldControlMode = currentControlMode;
            currentControlMode = robotMode.getControlMode();
            isProgramRunning = robotMode.isProgramRunning();
            // The first update counts as a change unless it reports a null control mode.
            if (oldControlMode != currentControlMode)
                handleNewControlMode(currentControlMode, robotMode.isProgramRunning());
        }

        private void handleNewControlMode(ControlMode currentControlMode, Boolean isProgramRunning) {
            // Applies the freedrive rule directly. Any other mode runs the whole rule chain on the
            // last panel.
            if (currentControlMode == ControlMode.TEACH && !isProgramRunning) {
                controlsSite.requestControls();
            } else
                cardSelected(lastHandledPanel);
        }

        public ControlMode getCurrentControlMode() {
            return currentControlMode;
        }

        public boolean isProgramRunning() {
            return isProgramRunning;
        }
    }


}
