/*
 * Tests G5SpeedPanel's slider. It shows the robot's speed fraction as its value and fraction times
 * scaling as its indicator. While dragging it sends set speed commands, which appear in the
 * controller log, only when the change is big enough and far enough apart in time, and it sends
 * the released value regardless. The robot and panel are set up once; before each test the log is
 * deleted and a pause puts the last send far enough in the past. The static helpers are also used
 * by other tests in the package.
 */
package com.ur.g5.polyscope;

import static org.junit.Assert.assertEquals;

import com.ur.g5.TestProgram;
import com.ur.injection.Builder;
import com.ur.monitor.RobotState;
import com.ur.monitor.StandInRobot;
import com.ur.move.MoveTab;
import com.ur.polyscope.controllerinterface.ControllerLog;
import com.ur.view.constants.runtime.SpeedMode;

import gui.main.MainPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class SpeedSliderTest {

    /**
     * Its state is replaced by each call to robotState, and it takes on the speeds the slider
     * sends.
     */
    private static StandInRobot robot;
    private static G5SpeedPanel speedPanel;

    @BeforeClass
    public static void start() throws Exception {
        Builder builder = TestProgram.start();
        robot = builder.get(StandInRobot.class);
        speedPanel = builder.get(G5SpeedPanel.class);
        // The move screen enables the slider.
        builder.get(MainPanel.class).switchTo(MoveTab.class);
        // One pixel of the slider is one percent.
        speedPanel.getSpeedSlider().setSize(98, 20);
    }

    @Before
    public void noSendsYet() throws Exception {
        Files.deleteIfExists(ControllerLog.file().toPath());
        // Waits out the minimum gap between sends, so the previous test's last send cannot hold
        // back this test's first.
        Thread.sleep(100);
    }

    /**
     * Builds a fresh RobotState with only the speed fields set. The empty invokeAndWait returns
     * once the slider updates queued by the new state have run.
     */
    static void robotState(StandInRobot robot, double speedFraction, double speedScaling, SpeedMode speedMode) throws Exception {
        RobotState state = new RobotState();
        state.speedFraction = speedFraction;
        state.speedScaling = speedScaling;
        state.speedMode = speedMode;
        robot.setRobotState(state);
        SwingUtilities.invokeAndWait(() -> { });
    }

    static void mouse(Component component, int id, int x) {
        // A release carries no button-down mask, while press and drag carry button 1's. The y
        // position is fixed at 5.
        int modifiers = id == MouseEvent.MOUSE_RELEASED ? 0 : InputEvent.BUTTON1_DOWN_MASK;
        component.dispatchEvent(new MouseEvent(component, id, System.currentTimeMillis(), modifiers, x, 5, 1, false, MouseEvent.BUTTON1));
    }

    static Stream<Component> components(Component component) {
        // Yields the component and then its descendants, depth-first in component order.
        Stream<Component> children = component instanceof Container ? Arrays.stream(((Container) component).getComponents()) : Stream.empty();
        return Stream.concat(Stream.of(component), children.flatMap(SpeedSliderTest::components));
    }

    static List<String> sent() throws Exception {
        // Returns an empty list when nothing has been sent yet.
        return ControllerLog.file().exists() ? Files.readAllLines(ControllerLog.file().toPath()) : new ArrayList<>();
    }

    @Test
    public void draggingSendsTheSpeedAndTheSliderShowsTheRobotsDesiredAndActualSpeed() throws Exception {
        // A fraction of 0.5 gives a value of 50, and 0.5 × 0.8 = 0.4 gives an indicator of 40,
        // shown together as 50% (40%).
        robotState(robot, 0.5, 0.8, SpeedMode.NORMAL);
        assertEquals(50, speedPanel.getSpeedSlider().getValue());
        assertEquals(40, speedPanel.getSpeedSlider().getIndicatorValue());
        assertEquals("50% (40%)", speedPanel.getCurrentSpeedLabel().getText());

        SwingUtilities.invokeAndWait(() -> {
            // The drag moves the value by the 20 pixels between press and release, from 50 to 70,
            // not to the pointer position.
            mouse(speedPanel.getSpeedSlider(), MouseEvent.MOUSE_PRESSED, 10);
            mouse(speedPanel.getSpeedSlider(), MouseEvent.MOUSE_DRAGGED, 30);
            mouse(speedPanel.getSpeedSlider(), MouseEvent.MOUSE_RELEASED, 30);
        });
        SwingUtilities.invokeAndWait(() -> { });
        // The robot takes on the speed sent, and the slider follows it.
        assertEquals(70, speedPanel.getSpeedSlider().getValue());

        // Lets the minimum gap pass so that setFullSpeed's send is not held back.
        Thread.sleep(100);
        SwingUtilities.invokeAndWait(speedPanel::setFullSpeed);
        assertEquals(List.of("set speed 0.7", "set speed 1.0"), sent());
    }

    @Test
    public void onlyChangesOverAHundredthAndNinetyMillisecondsApartAreSentButTheReleasedValueIs() throws Exception {
        // The slider starts at 50, since 0.504 is shown as 50 percent.
        robotState(robot, 0.504, 1, SpeedMode.NORMAL);

        SwingUtilities.invokeAndWait(() -> {
            // 0.50 and 0.51 are within 0.01 of the robot's 0.504; 0.52 is not.
            mouse(speedPanel.getSpeedSlider(), MouseEvent.MOUSE_PRESSED, 10);
            mouse(speedPanel.getSpeedSlider(), MouseEvent.MOUSE_DRAGGED, 11);
            mouse(speedPanel.getSpeedSlider(), MouseEvent.MOUSE_DRAGGED, 12);
            // Too soon after the last send.
            mouse(speedPanel.getSpeedSlider(), MouseEvent.MOUSE_DRAGGED, 15);
        });
        // Waits past the gap held since 0.52 was sent. The drag to 16 then sends 0.56, and the
        // release at the same value sends nothing more.
        Thread.sleep(100);
        SwingUtilities.invokeAndWait(() -> {
            mouse(speedPanel.getSpeedSlider(), MouseEvent.MOUSE_DRAGGED, 16);
            mouse(speedPanel.getSpeedSlider(), MouseEvent.MOUSE_RELEASED, 16);
        });
        SwingUtilities.invokeAndWait(() -> {
            // Released too soon after the last send: the released value is sent all the same.
            mouse(speedPanel.getSpeedSlider(), MouseEvent.MOUSE_PRESSED, 16);
            // This drag to 0.60 comes too soon after 0.56 is sent, so only the release sends it.
            mouse(speedPanel.getSpeedSlider(), MouseEvent.MOUSE_DRAGGED, 20);
            mouse(speedPanel.getSpeedSlider(), MouseEvent.MOUSE_RELEASED, 20);
        });
        assertEquals(List.of("set speed 0.52", "set speed 0.56", "set speed 0.6"), sent());
    }
}
