/*
 * Checks when a robot mode in joint validation switches the main panel to the initialization
 * screen. An idle robot leaves the run screen in place, and a running one does nothing while a
 * card is stacked, moving there once the stack is left.
 */
package com.ur.g5.polyscope;

import static org.junit.Assert.assertEquals;

import com.ur.g5.TestProgram;
import com.ur.injection.Builder;
import com.ur.monitor.StandInRobot;
import com.ur.monitor.model.RobotMode;
import com.ur.polyscope.oldinitializerobot.RobotInitializationPanel;
import com.ur.view.constants.dev.SafetyMode;
import com.ur.view.constants.runtime.ControlMode;

import gui.main.MainPanel;
import gui.polyscope.RunTab;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class KickToInitializationScreenTest {

    @Test
    public void aRunningRobotInJointValidationKicksToTheInitializationScreenWhenNoCardStackIsOpen() throws Exception {
        Builder builder = TestProgram.start();
        MainPanel mainPanel = builder.get(MainPanel.class);
        StandInRobot robot = builder.get(StandInRobot.class);
        // Each step runs in one event-thread task, so the card change and the published mode both
        // happen before the check.
        SwingUtilities.invokeAndWait(() -> {
            mainPanel.resetAll();
            mainPanel.switchTo(RunTab.class);
            robot.robotModes.publish(new RobotMode(ControlMode.POSITION, false, SafetyMode.VALIDATE_JOINT_ID, com.ur.view.constants.dev.RobotMode.IDLE));
        });
        assertEquals(RunTab.class, mainPanel.getCurrentCard().getClass());

        SwingUtilities.invokeAndWait(() -> {
            mainPanel.stackCurrentCardAndSwitchTo(WelcomeScreen.class);
            robot.robotModes.publish(new RobotMode(ControlMode.POSITION, false, SafetyMode.VALIDATE_JOINT_ID, com.ur.view.constants.dev.RobotMode.RUNNING));
        });
        assertEquals(WelcomeScreen.class, mainPanel.getCurrentCard().getClass());

        SwingUtilities.invokeAndWait(() -> {
            // The same running mode as before, now with nothing stacked, so the switch happens.
            mainPanel.navigateBack();
            robot.robotModes.publish(new RobotMode(ControlMode.POSITION, false, SafetyMode.VALIDATE_JOINT_ID, com.ur.view.constants.dev.RobotMode.RUNNING));
        });
        assertEquals(RobotInitializationPanel.class, mainPanel.getCurrentCard().getClass());
    }
}
