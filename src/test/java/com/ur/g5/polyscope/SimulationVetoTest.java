/*
 * Tests that RobotDeviceService keeps one veto per reason: AccessControlStateListener while in
 * automatic mode and RemoteControlListener while remote control is on. Each veto is added and
 * removed independently of the other. The set is fetched once and compared after each step, so the
 * test relies on it reflecting later changes.
 */
package com.ur.g5.polyscope;

import static org.junit.Assert.assertEquals;

import com.ur.g5.TestProgram;
import com.ur.injection.Builder;
import com.ur.polyscope.safety.remotecontrol.RemoteControl;
import com.ur.polyscope.safety.remotecontrol.RemoteControlListener;
import com.ur.polyscope.security.AccessControlStateListener;
import com.ur.polyscope.simulation.RobotDeviceService;

import java.util.Set;

import org.junit.Test;

public class SimulationVetoTest {

    @Test
    public void automaticModeAndRemoteControlEachHoldTheirOwnVeto() throws Exception {
        Builder builder = TestProgram.start();
        Set<Class<?>> vetoes = builder.get(RobotDeviceService.class).getSimulatedDeviceVetoes();
        RemoteControl remoteControl = builder.get(RemoteControl.class);

        // Both profile actions are invoked directly with a null event.
        builder.get(SwitchToAutomaticProfileAction.class).actionPerformed(null);
        assertEquals(Set.of(AccessControlStateListener.class), vetoes);
        remoteControl.setRemoteControl(true);
        assertEquals(Set.of(AccessControlStateListener.class, RemoteControlListener.class), vetoes);
        builder.get(SwitchToManualProfileAction.class).actionPerformed(null);
        assertEquals(Set.of(RemoteControlListener.class), vetoes);
        remoteControl.setRemoteControl(false);
        assertEquals(Set.of(), vetoes);
    }
}
