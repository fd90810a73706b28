/*
 * Checks which footer controls can be used (the speed slider, play and the simulation switch) as
 * the operational mode, the shown card, remote control, the robot's control mode and the safety
 * lock change. One program is started for the whole class and its objects are held in static
 * fields, so state carries from test to test. Each test therefore begins by clearing the card
 * stack and showing the run screen, and each ends by turning remote control and the run-screen
 * slider setting off and going back to manual. The footer helper reduces the controls' states to a
 * short string such as "slider play switch".
 */
package com.ur.g5.polyscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ur.g5.G5TextResource;
import com.ur.g5.TestProgram;
import com.ur.g5.runscreen.RunScreenSettings;
import com.ur.injection.Builder;
import com.ur.monitor.StandInRobot;
import com.ur.monitor.model.RobotMode;
import com.ur.move.MoveTab;
import com.ur.polyscope.controllerinterface.ControllerLog;
import com.ur.polyscope.safety.remotecontrol.RemoteControl;
import com.ur.polyscope.security.OperationalModeSource;
import com.ur.polyscope.security.UserAccessControl;
import com.ur.polyscope.simulation.RobotDeviceService;
import com.ur.safety.security.SafetyLock;
import com.ur.view.constants.dev.OperationalMode;
import com.ur.view.constants.runtime.ControlMode;

import gui.main.MainPanel;
import gui.polyscope.ProgramTab;
import gui.polyscope.RunTab;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import net.java.balloontip.BalloonTip;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class FooterControlsTest {

    private static Builder builder;
    private static MainPanel mainPanel;
    private static UserAccessControl userAccessControl;
    private static RunScreenSettings runScreenSettings;
    private static RemoteControl remoteControl;

    @BeforeClass
    public static void start() throws Exception {
        builder = TestProgram.start();
        mainPanel = builder.get(MainPanel.class);
        userAccessControl = builder.get(UserAccessControl.class);
        runScreenSettings = builder.get(RunScreenSettings.class);
        remoteControl = builder.get(RemoteControl.class);
    }

    @Before
    public void onTheRunScreen() {
        // Clearing the stack first means no card stacked by an earlier test is left under the run
        // screen.
        mainPanel.resetAll();
        mainPanel.switchTo(RunTab.class);
    }

    @After
    public void backToManual() {
        remoteControl.setRemoteControl(false);
        runScreenSettings.setShowSpeedSliderOnRunscreenEnabled(false);
        userAccessControl.setOperationalMode(OperationalModeSource.UI, OperationalMode.MANUAL);
    }

    @Test
    public void automaticOutsideAWorkflowRunsAtFullSpeedWithAMessageUntilPlayStopIsRequestedAgain() throws Exception {
        // The footer is put in a shown frame so the full-speed message has a layered pane to
        // appear in, which is where messagesShown looks for it.
        JFrame frame = new JFrame();
        SwingUtilities.invokeAndWait(() -> {
            frame.add(builder.get(FooterPanel.class));
            frame.pack();
            frame.setVisible(true);
        });
        try {
            // Deleting the log first means the check below only sees commands sent after the
            // switch to automatic.
            Files.deleteIfExists(ControllerLog.file().toPath());
            userAccessControl.setOperationalMode(OperationalModeSource.UI, OperationalMode.AUTOMATIC);
            assertEquals("play", footer());
            assertTrue(Files.readAllLines(ControllerLog.file().toPath()).contains("set speed 1.0"));
            String message = builder.get(G5TextResource.class).runningAtFullSpeed();
            // Polls up to 100 times, 20 ms apart (about two seconds), flushing the event queue
            // each time, until a message shows.
            for (int i = 0; i < 100 && messagesShown(frame.getLayeredPane()).isEmpty(); i++) {
                Thread.sleep(20);
                SwingUtilities.invokeAndWait(() -> { });
            }
            assertEquals(1, messagesShown(frame.getLayeredPane()).size());
            assertTrue(messagesShown(frame.getLayeredPane()).get(0).contains(message));

            // Going back to manual must give back all three controls and hide the message.
            userAccessControl.setOperationalMode(OperationalModeSource.UI, OperationalMode.MANUAL);
            assertEquals("slider play switch", footer());
            assertEquals(List.of(), messagesShown(frame.getLayeredPane()));
        } finally {
            // Disposed in finally so a failed assertion does not leave the frame open for later
            // tests.
            SwingUtilities.invokeAndWait(frame::dispose);
        }
    }

    @Test
    public void manualGivesEveryControlOutsideAWorkflowAndOnlyTheMoveScreensSliderInsideOne() throws Exception {
        assertEquals("slider play switch", footer());
        // Stacked cards narrow the controls: on the move screen only the slider is left, and on
        // the program screen none.
        mainPanel.stackCurrentCardAndSwitchTo(MoveTab.class);
        assertEquals("slider", footer());
        mainPanel.stackCurrentCardAndSwitchTo(ProgramTab.class);
        assertEquals("", footer());
        // Returns to an unstacked run screen before the next checks, which again expect all three
        // controls.
        mainPanel.resetAll();
        mainPanel.switchTo(RunTab.class);

        // Remote control, freedrive without a running program and an unlocked safety lock each
        // take every control away until they end.
        remoteControl.setRemoteControl(true);
        assertEquals("", footer());
        remoteControl.setRemoteControl(false);
        assertEquals("slider play switch", footer());
        StandInRobot robot = builder.get(StandInRobot.class);
        // A TEACH control mode removes every control; going back to POSITION restores them.
        robot.robotModes.publish(new RobotMode(ControlMode.TEACH, false));
        assertEquals("", footer());
        robot.robotModes.publish(new RobotMode(ControlMode.POSITION, false));
        assertEquals("slider play switch", footer());
        SafetyLock safetyLock = builder.get(SafetyLock.class);
        safetyLock.unlock();
        assertEquals("", footer());
        safetyLock.lock();
        assertEquals("slider play switch", footer());

        // With no card, nothing is offered.
        builder.get(FooterComponentsEnablementController.class).cardSelected(null);
        assertEquals("", footer());
    }

    @Test
    public void automaticWithTheRunScreenSliderOffersNoSimulationSwitchAndInAWorkflowOnlyTheMoveScreensSlider() throws Exception {
        runScreenSettings.setShowSpeedSliderOnRunscreenEnabled(true);
        userAccessControl.setOperationalMode(OperationalModeSource.UI, OperationalMode.AUTOMATIC);
        // With the slider setting on, automatic keeps the slider and play but not the switch.
        assertEquals("slider play", footer());
        mainPanel.stackCurrentCardAndSwitchTo(MoveTab.class);
        assertEquals("slider", footer());
        mainPanel.stackCurrentCardAndSwitchTo(ProgramTab.class);
        assertEquals("", footer());
        // Turning the setting off and going back to the stacked move screen leaves nothing usable.
        runScreenSettings.setShowSpeedSliderOnRunscreenEnabled(false);
        mainPanel.navigateBack();
        assertEquals("", footer());
    }

    /**
     * The footer controls that can be used: the speed slider, play and the simulation switch.
     */
    private static String footer() throws Exception {
        // Lets the robot mode and button updates that were queued run.
        SwingUtilities.invokeAndWait(() -> { });
        G5SpeedPanel speedPanel = builder.get(G5SpeedPanel.class);
        List<String> usable = new ArrayList<>();
        // The slider counts only if its panel is visible as well as the slider enabled; play is
        // read from the tool tip anchor's enablement; the switch counts when the device view is
        // not locked.
        if (speedPanel.isVisible() && speedPanel.getSpeedSlider().isEnabled()) {
            usable.add("slider");
        }
        if (builder.get(G5ProgramControlsPanelBuilder.class).getToolTipAnchorPoint().isEnabled()) {
            usable.add("play");
        }
        if (!builder.get(RobotDeviceService.class).isViewLocked()) {
            usable.add("switch");
        }
        // Empty when no control is usable, which the tests compare with "".
        return String.join(" ", usable);
    }

    /**
     * Walks the container depth first and collects the text of each visible balloon tip, whose
     * contents are taken to be a JLabel; it does not look inside balloon tips.
     */
    private static List<String> messagesShown(Container container) {
        List<String> messages = new ArrayList<>();
        for (Component component : container.getComponents()) {
            if (component instanceof BalloonTip && component.isVisible()) {
                messages.add(((JLabel) ((BalloonTip) component).getContents()).getText());
            } else if (component instanceof Container) {
                messages.addAll(messagesShown((Container) component));
            }
        }
        return messages;
    }
}
