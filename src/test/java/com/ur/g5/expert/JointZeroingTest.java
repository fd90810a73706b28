package com.ur.g5.expert;

import static com.ur.g5.TestProgram.answerNextDialog;
import static com.ur.g5.TestProgram.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ur.g5.G5TextResource;
import com.ur.g5.TestProgram;
import com.ur.i18n.TextResource;
import com.ur.injection.Builder;
import com.ur.monitor.RobotState;
import com.ur.monitor.StandInRobot;
import com.ur.monitor.model.JointPositionVector;
import com.ur.polyscope.controllerinterface.ControllerLog;
import com.ur.view.action.ShowExpertScreenAction;
import com.ur.view.constants.dev.RobotMode;

import gui.main.MainPanel;
import gui.polyscope.RunTab;

import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class JointZeroingTest {

    /**
     * Both set by openJointZeroing, which every test calls first.
     */
    private Builder builder;
    private ExpertTab expertTab;

    @Test
    public void zeroingWristsOneAndThreeSendsTheirMaskAndTheSuccessDialogGoesBack() throws Exception {
        openJointZeroing(RobotMode.IDLE);
        TextResource text = builder.get(TextResource.class);
        SwingUtilities.invokeAndWait(() -> {
            button(text.joint3Name()).doClick();
            // Joint 3 and joint 5 set the characters at indexes 3 and 5 of the mask, giving 000101
            // below.
            button(text.joint5Name()).doClick();
        });
        // No sends nothing.
        int sent = sent().size();
        zero(1);
        assertEquals(sent, sent().size());

        zeroAndConfirm();
        assertEquals("zero joints 000101", lastSent());
        // Answering the success dialog leaves the expert screen for the run screen.
        assertEquals(RunTab.class, builder.get(MainPanel.class).getCurrentCard().getClass());
    }

    @Test
    public void allJointsSendsSixOnes() throws Exception {
        openJointZeroing(RobotMode.RUNNING);
        SwingUtilities.invokeAndWait(() -> button(builder.get(G5TextResource.class).allJoints()).doClick());
        zeroAndConfirm();
        // All joints sets every position, so the mask is six ones.
        assertEquals("zero joints 111111", lastSent());
    }

    @Test
    public void theJointsCanOnlyBeChosenWhileTheRobotIsIdleOrRunning() throws Exception {
        // In POWER_OFF the joint buttons and All joints start disabled.
        openJointZeroing(RobotMode.POWER_OFF);
        TextResource text = builder.get(TextResource.class);
        G5TextResource g5Text = builder.get(G5TextResource.class);
        assertFalse(button(text.joint0Name()).isEnabled());
        assertFalse(button(g5Text.allJoints()).isEnabled());

        sendTwice(RobotMode.IDLE);
        SwingUtilities.invokeAndWait(() -> button(text.joint0Name()).doClick());
        assertTrue(button(g5Text.allJoints()).isEnabled());
        // Zero becomes usable once the robot is idle and a joint has been picked.
        assertTrue(button(g5Text.zeroJoints()).isEnabled());

        sendTwice(RobotMode.POWER_OFF);
        assertFalse(button(text.joint0Name()).isEnabled());
        // Back in POWER_OFF the choice is disabled again, Zero included.
        assertFalse(button(g5Text.zeroJoints()).isEnabled());
    }

    /**
     * Opens the expert screen from the run screen, shows its joint zeroing card and sends the robot's state in the mode.
     */
    private void openJointZeroing(RobotMode robotMode) throws Exception {
        builder = TestProgram.start();
        expertTab = builder.get(ExpertTab.class);
        MainPanel mainPanel = builder.get(MainPanel.class);
        SwingUtilities.invokeAndWait(() -> {
            mainPanel.resetAll();
            mainPanel.switchTo(RunTab.class);
            builder.get(ShowExpertScreenAction.class).actionPerformed(null);
            button(builder.get(G5TextResource.class).jointZeroing()).doClick();
        });
        sendTwice(robotMode);
    }

    /**
     * The panel acts on every second robot state only; the robot sends each state again and again.
     */
    private void sendTwice(RobotMode robotMode) throws Exception {
        RobotState state = new RobotState();
        state.robotMode = robotMode;
        // Six zero angles, one per joint.
        state.jointPosition = new JointPositionVector(0, 0, 0, 0, 0, 0);
        StandInRobot robot = builder.get(StandInRobot.class);
        SwingUtilities.invokeAndWait(() -> {
            robot.setRobotState(state);
            robot.setRobotState(state);
        });
    }

    private void zeroAndConfirm() throws Exception {
        zero(0);
        // Started only after the confirmation was answered, so this answerer catches the success
        // dialog and not the confirmation.
        CompletableFuture<Object> success = answerNextDialog(null, 0);
        success.get(10, TimeUnit.SECONDS);
        SwingUtilities.invokeAndWait(() -> { });
    }

    /**
     * Presses Zero and answers its confirmation with the option (0: yes, 1: no).
     */
    private void zero(int option) throws Exception {
        // The answerer waits before the click, and the click is queued with invokeLater because
        // the modal dialog holds the Swing thread until answered; the empty invokeAndWait then
        // lets what follows the answer finish.
        CompletableFuture<Object> confirmation = answerNextDialog(null, option);
        AbstractButton zero = button(builder.get(G5TextResource.class).zeroJoints());
        SwingUtilities.invokeLater(zero::doClick);
        confirmation.get(10, TimeUnit.SECONDS);
        SwingUtilities.invokeAndWait(() -> { });
    }

    private AbstractButton button(String text) {
        return find(expertTab, AbstractButton.class, button -> text.equals(button.getText()));
    }

    private static List<String> sent() throws Exception {
        // With no log file nothing has been sent yet, so the list is empty.
        return ControllerLog.file().isFile() ? Files.readAllLines(ControllerLog.file().toPath()) : List.of();
    }

    private static String lastSent() throws Exception {
        List<String> sent = sent();
        // Throws IndexOutOfBoundsException when nothing has been sent.
        return sent.get(sent.size() - 1);
    }
}
