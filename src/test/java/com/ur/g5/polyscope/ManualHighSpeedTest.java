/*
 * Checks the manual high speed button of the speed panel against the controller log. A press in
 * manual high speed opens a confirmation dialog whose OK approves use; holding and dragging the
 * button then sends a speed limit every 100 ms, and releasing sends 0.25. The approval is ended by
 * a listener's five-minute timer that runs while the robot is in a safety stop, and the tests fire
 * it directly. The @After does the same and resets the robot state so no approval carries into the
 * next test.
 */
package com.ur.g5.polyscope;

import static com.ur.g5.polyscope.SpeedSliderTest.components;
import static com.ur.g5.polyscope.SpeedSliderTest.mouse;
import static com.ur.g5.polyscope.SpeedSliderTest.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ur.g5.G5TextResource;
import com.ur.g5.TestProgram;
import com.ur.injection.Builder;
import com.ur.monitor.RobotState;
import com.ur.monitor.RobotStateListener;
import com.ur.monitor.StandInRobot;
import com.ur.move.MoveTab;
import com.ur.polyscope.controllerinterface.ControllerLog;
import com.ur.util.event.EventNotificationService;
import com.ur.view.constants.dev.SafetyMode;
import com.ur.view.constants.runtime.SpeedMode;

import gui.main.MainPanel;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class ManualHighSpeedTest {

    private static StandInRobot robot;
    private static G5TextResource text;
    private static JButton highSpeedButton;

    @BeforeClass
    public static void start() throws Exception {
        Builder builder = TestProgram.start();
        robot = builder.get(StandInRobot.class);
        text = builder.get(G5TextResource.class);
        highSpeedButton = builder.get(G5SpeedPanel.class).getManualHighspeedLabel();
        // 250 to 1500 mm/s over 96 pixels.
        highSpeedButton.setSize(96, 48);
        builder.get(MainPanel.class).switchTo(MoveTab.class);
    }

    @After
    public void approvalEnds() throws Exception {
        // Ends any approval left by the test, then returns to normal speed and safety modes.
        fire(approvalTimers());
        robotState(SpeedMode.NORMAL, SafetyMode.NORMAL);
    }

    private static void robotState(SpeedMode speedMode, SafetyMode safetyMode) throws Exception {
        RobotState state = new RobotState();
        state.speedFraction = 1;
        state.speedMode = speedMode;
        state.masterSafetyState = safetyMode;
        robot.setRobotState(state);
        // Flushes the event queue so listeners have handled the new state before the caller checks
        // anything.
        SwingUtilities.invokeAndWait(() -> { });
    }

    /**
     * Presses the high speed button and OK in the confirmation dialog, which must show the warning panel.
     */
    private static void approve() throws Exception {
        // Queued without waiting, so this thread stays free to find and answer the dialog the
        // press opens.
        SwingUtilities.invokeLater(() -> mouse(highSpeedButton, MouseEvent.MOUSE_PRESSED, 0));
        Window dialog = null;
        // Polls up to 50 times, 100 ms apart (about five seconds), for a showing window holding
        // the warning panel.
        for (int tries = 0; dialog == null && tries < 50; tries++) {
            Thread.sleep(100);
            dialog = Arrays.stream(Window.getWindows()).filter(window -> window.isShowing() && components(window)
                    .anyMatch(c -> c instanceof ManualHighspeedWarningPanel)).findFirst().orElse(null);
        }
        assertTrue(components(dialog).anyMatch(c -> c instanceof JLabel && ((JLabel) c).getText().contains(text.manualHighSpeedConfirmationWarning())));
        AbstractButton ok = (AbstractButton) components(dialog).filter(c -> c instanceof JButton && "OK".equals(((JButton) c).getText())).findFirst().get();
        SwingUtilities.invokeAndWait(ok::doClick);
        // The release ends the press that opened the dialog.
        SwingUtilities.invokeAndWait(() -> mouse(highSpeedButton, MouseEvent.MOUSE_RELEASED, 0));
    }

    private static List<String> holdDragged(int x) throws Exception {
        // Cleared so sent() returns only what this hold produced.
        Files.deleteIfExists(ControllerLog.file().toPath());
        SwingUtilities.invokeAndWait(() -> {
            mouse(highSpeedButton, MouseEvent.MOUSE_PRESSED, 0);
            mouse(highSpeedButton, MouseEvent.MOUSE_DRAGGED, x);
        });
        // Holding for 350 ms spans a few 100 ms ticks, which is why the test accepts two to four
        // held commands.
        Thread.sleep(350);
        SwingUtilities.invokeAndWait(() -> mouse(highSpeedButton, MouseEvent.MOUSE_RELEASED, x));
        return sent();
    }

    /**
     * The five-minute timers of the speed panels' ISO 10218 listeners.
     */
    private static List<Timer> approvalTimers() {
        List<Timer> timers = new ArrayList<>();
        EventNotificationService.notify(RobotStateListener.class, listener -> {
            // Matched by simple class name and read through the private timer field by reflection,
            // giving one timer per such listener.
            if (listener.getClass().getSimpleName().equals("ManualHighSpeedIso10218Compliance")) {
                try {
                    Field timer = listener.getClass().getDeclaredField("timer");
                    timer.setAccessible(true);
                    timers.add((Timer) timer.get(listener));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        return timers;
    }

    private static void fire(List<Timer> timers) throws Exception {
        for (Timer timer : timers) {
            // Runs the timer's listeners at once on the event thread, as if five minutes had
            // passed, without starting the timer.
            SwingUtilities.invokeAndWait(() -> Arrays.stream(timer.getActionListeners()).forEach(listener -> listener.actionPerformed(null)));
        }
    }

    @Test
    public void afterApprovalDraggingTheHighSpeedButtonSendsTheLimitEveryHundredMillisecondsUntilReleased() throws Exception {
        robotState(SpeedMode.MANUAL_HIGH_SPEED, SafetyMode.NORMAL);
        assertTrue(highSpeedButton.isVisible());
        approve();

        List<String> sent = holdDragged(48);
        // 250 + 48 pixels of 13 mm/s, sent at each 100 ms tick while held; the release returns to 250 mm/s.
        List<String> held = sent.subList(0, sent.size() - 1);
        // Half of the 96-pixel width is half the 1250 mm/s range, 625, and 250 + 625 = 875 mm/s,
        // logged as 0.875.
        assertTrue(sent.toString(), held.size() >= 2 && held.size() <= 4 && held.stream().allMatch("set speed limit 0.875"::equals));
        assertEquals("set speed limit 0.25", sent.get(sent.size() - 1));
    }

    @Test
    public void theApprovalEndsFiveMinutesAfterASafetyStopBegins() throws Exception {
        robotState(SpeedMode.MANUAL_HIGH_SPEED, SafetyMode.NORMAL);
        approve();

        robotState(SpeedMode.MANUAL_HIGH_SPEED, SafetyMode.PROTECTIVE_STOP);
        List<Timer> timers = approvalTimers();
        // 300000 ms is the five minutes; the timers start when the protective stop begins.
        assertTrue(timers.stream().allMatch(timer -> timer.isRunning() && timer.getInitialDelay() == 300000));
        // Leaving the stop before the five minutes keeps the approval.
        robotState(SpeedMode.MANUAL_HIGH_SPEED, SafetyMode.NORMAL);
        assertTrue(timers.stream().noneMatch(Timer::isRunning));
        assertFalse(holdDragged(10).isEmpty());

        robotState(SpeedMode.MANUAL_HIGH_SPEED, SafetyMode.PROTECTIVE_STOP);
        // Expiring the timers during the stop ends the approval.
        fire(timers);
        // Out of manual high speed, so the press does not ask for approval again.
        robotState(SpeedMode.NORMAL, SafetyMode.PROTECTIVE_STOP);
        assertEquals(List.of(), holdDragged(10));
    }
}
