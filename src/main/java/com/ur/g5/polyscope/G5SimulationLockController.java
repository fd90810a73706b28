/*
 * Keeps the simulated-device vetoes in the robot device service in step with operational mode and
 * remote control. Two listeners registered at construction react to events: a MANUAL to AUTOMATIC
 * change adds a veto keyed by AccessControlStateListener.class and the reverse change removes it.
 * Turning remote control on or off adds or removes a veto keyed by RemoteControlListener.class.
 * Because each cause uses its own key, lifting one veto leaves the other in place.
 */
package com.ur.g5.polyscope;

import com.ur.polyscope.safety.remotecontrol.RemoteControlListener;
import com.ur.polyscope.security.AccessControlStateListener;
import com.ur.polyscope.security.UserAccessState;
import com.ur.polyscope.simulation.RobotDeviceService;
import com.ur.util.event.EventManager;
import com.ur.view.constants.dev.OperationalMode;

import javax.inject.Inject;

public class G5SimulationLockController {

    private final EventManager eventManager;
    private final RobotDeviceService robotDeviceService;

    @Inject
    public G5SimulationLockController(EventManager eventManager, RobotDeviceService robotDeviceService) {
        this.eventManager = eventManager;
        this.robotDeviceService = robotDeviceService;

        // Tracking begins with construction; events before this instance exists are not seen.
        addListeners();
    }

    private void addListeners() {
        eventManager.addStrongListener(AccessControlStateListener.class, new UpdateOperationalModeOnAccess());
        eventManager.addStrongListener(RemoteControlListener.class, new UpdateVetosToRobotDevice());
    }

    private class UpdateOperationalModeOnAccess implements AccessControlStateListener {
        @Override
        public void accessControlStateChanged(
                UserAccessState oldState,
                UserAccessState currentState) {

            // Only direct changes between MANUAL and AUTOMATIC act. Any other pair, including an
            // unchanged mode, leaves the veto as it is.
            if (oldState.getOperationalMode() == OperationalMode.MANUAL
                    && currentState.getOperationalMode() == OperationalMode.AUTOMATIC) {
                robotDeviceService.addSimulatedDeviceVeto(AccessControlStateListener.class);
            }
            else if (oldState.getOperationalMode() == OperationalMode.AUTOMATIC
                    && currentState.getOperationalMode() == OperationalMode.MANUAL) {
                robotDeviceService.removeSimulatedDeviceVeto(AccessControlStateListener.class);
            }
        }
    }

    private class UpdateVetosToRobotDevice implements RemoteControlListener {
        @Override
        public void remoteControlStateChanged(boolean isRemoteControl) {
            // Every notification adds or removes the veto, whether or not the state actually
            // changed.
            if (isRemoteControl) {
                robotDeviceService.addSimulatedDeviceVeto(RemoteControlListener.class);
            }
            else {
                robotDeviceService.removeSimulatedDeviceVeto(RemoteControlListener.class);
            }
        }
    }
}
