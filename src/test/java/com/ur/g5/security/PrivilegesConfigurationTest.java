/*
 * Switches to the automatic profile and back to manual with the two switch actions. After each
 * switch it checks the levels of EDIT_PROGRAM, RUN_PROGRAM and SHUTDOWN, and whether the
 * run-screen setup action, which is locked with EDIT_PROGRAM, is enabled.
 */
package com.ur.g5.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ur.g5.TestProgram;
import com.ur.g5.polyscope.SwitchToAutomaticProfileAction;
import com.ur.g5.polyscope.SwitchToManualProfileAction;
import com.ur.g5.settingstab.action.G5SetupActionFactory;
import com.ur.injection.Builder;
import com.ur.polyscope.security.LockablePrivilegeLevel;
import com.ur.polyscope.security.LockableRestrictedPoint;
import com.ur.polyscope.security.Privileges;

import javax.swing.Action;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class PrivilegesConfigurationTest {

    @Test
    public void restrictedPointsAndTheActionsLockedWithThemFollowTheOperationalMode() throws Exception {
        Builder builder = TestProgram.start();
        Privileges privileges = builder.get(Privileges.class);
        // The run-screen setting is locked with EDIT_PROGRAM.
        Action runScreenSetting = builder.get(G5SetupActionFactory.class).createSetupRunScreenAction();
        assertTrue(runScreenSetting.isEnabled());

        builder.get(SwitchToAutomaticProfileAction.class).actionPerformed(null);
        // Waits until the Swing tasks queued by the switch have run, then reads the levels.
        SwingUtilities.invokeAndWait(() -> { });
        // Of the three points checked, only EDIT_PROGRAM is LOCKED in automatic mode, and the
        // setup action is disabled with it.
        assertEquals(LockablePrivilegeLevel.LOCKED, privileges.getPrivilege(LockableRestrictedPoint.EDIT_PROGRAM).getLevel());
        assertEquals(LockablePrivilegeLevel.ALLOWED, privileges.getPrivilege(LockableRestrictedPoint.RUN_PROGRAM).getLevel());
        assertEquals(LockablePrivilegeLevel.ALLOWED, privileges.getPrivilege(LockableRestrictedPoint.SHUTDOWN).getLevel());
        assertFalse(runScreenSetting.isEnabled());

        builder.get(SwitchToManualProfileAction.class).actionPerformed(null);
        // Back in manual mode, EDIT_PROGRAM is ALLOWED again and the action is enabled again.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(LockablePrivilegeLevel.ALLOWED, privileges.getPrivilege(LockableRestrictedPoint.EDIT_PROGRAM).getLevel());
        assertTrue(runScreenSetting.isEnabled());
    }
}
