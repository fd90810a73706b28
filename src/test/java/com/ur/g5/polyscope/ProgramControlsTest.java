/*
 * Tests the footer's program control buttons. One test presses play twice and then stop on the run
 * screen, checking the play button's icon, which buttons are enabled, and the exact order of
 * program states sent to listeners. The other test checks that on the program screen, play first
 * opens a play-from tooltip, and the program only starts once the play-from-beginning choice in
 * that tooltip is clicked. Both tests share one program started for the class and reset the main
 * panel before switching screens. The after-hook stops the program and removes this test's
 * listeners.
 */
package com.ur.g5.polyscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ur.g5.G5ControlsImageResource;
import com.ur.g5.TestProgram;
import com.ur.injection.Builder;
import com.ur.monitor.RobotState;
import com.ur.polyscope.program.ProgramStateListener;
import com.ur.polyscope.program.control.ShowingToolTipListener;
import com.ur.polyscope.program.monitor.ProgramState;
import com.ur.program.control.G5PlayFromSelectionToolTip;
import com.ur.util.event.EventNotificationService;
import com.ur.view.constants.dev.RobotMode;

import gui.main.MainPanel;
import gui.polyscope.DashBoard;
import gui.polyscope.ProgramTab;
import gui.polyscope.RunTab;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class ProgramControlsTest {

    /**
     * Set once in start and shared by every test, so any state a test leaves behind reaches the
     * next one unless the after-hook or resetAll clears it.
     */
    private static Builder builder;
    private static G5ProgramControlsPanelBuilder programControls;
    private static MainPanel mainPanel;

    @BeforeClass
    public static void start() throws Exception {
        builder = TestProgram.start();
        programControls = builder.get(G5ProgramControlsPanelBuilder.class);
        mainPanel = builder.get(MainPanel.class);
        // Play is done only for a running robot.
        RobotState.getLatestRobotState().robotMode = RobotMode.RUNNING;
    }

    @After
    public void stopTheProgram() {
        // Stopping here means each test starts with the program stopped. Unregistering by this
        // instance means a listener added in one test cannot record events from another.
        DashBoard.setProgramState(ProgramState.STOPPED);
        EventNotificationService.unregister(this, ProgramStateListener.class);
        EventNotificationService.unregister(this, ShowingToolTipListener.class);
    }

    @Test
    public void playPausesResumesAndStopStopsTheProgramAndTheButtonsFollow() throws Exception {
        // Clears what a previous test left on the screens before this test picks the card it
        // needs.
        mainPanel.resetAll();
        mainPanel.switchTo(RunTab.class);
        List<ProgramState> heard = new ArrayList<>();
        // Only the new state of each change is recorded. The final assertion compares the whole
        // list, so any extra or missing change fails the test.
        EventNotificationService.register(this, ProgramStateListener.class, (oldState, newState) -> heard.add(newState));
        // The play button doubles as the anchor point for the play-from tooltip.
        AbstractButton play = (AbstractButton) programControls.getToolTipAnchorPoint();
        AbstractButton step = button(programControls.getJPanel(), "program_step");
        AbstractButton stop = button(programControls.getJPanel(), "program_stop");

        // The first click plays: the icon turns to pause, stop becomes enabled, and step is
        // disabled while running. The second click pauses: the icon shows resume and step is
        // enabled again.
        click(play);
        assertEquals(G5ControlsImageResource.pause(), play.getIcon());
        assertTrue(stop.isEnabled());
        assertFalse(step.isEnabled());
        click(play);
        assertEquals(G5ControlsImageResource.resume(), play.getIcon());
        assertTrue(step.isEnabled());
        click(stop);
        assertEquals(G5ControlsImageResource.play(), play.getIcon());
        assertFalse(stop.isEnabled());
        assertEquals(List.of(ProgramState.PLAYING, ProgramState.PAUSED, ProgramState.STOPPED), heard);
    }

    @Test
    public void onTheProgramScreenPlayFirstAsksWhereToPlayFrom() throws Exception {
        mainPanel.resetAll();
        mainPanel.switchTo(ProgramTab.class);
        // A one-element array lets the lambda set the flag, since a captured local must be
        // effectively final.
        boolean[] toolTipShown = {false};
        EventNotificationService.register(this, ShowingToolTipListener.class, () -> toolTipShown[0] = true);
        // The footer is put in a visible frame so the tooltip has a layered pane to appear in, and
        // the search below looks there for its button.
        JFrame frame = new JFrame();
        SwingUtilities.invokeAndWait(() -> {
            frame.add(builder.get(FooterPanel.class));
            frame.pack();
            frame.setVisible(true);
        });
        try {
            click(programControls.getToolTipAnchorPoint());
            assertTrue(toolTipShown[0]);
            // The first click only asks where to play from, so the program must still be stopped.
            assertEquals(ProgramState.STOPPED, DashBoard.getProgramState());

            click(button(frame.getLayeredPane(), G5PlayFromSelectionToolTip.PLAY_FROM_BEGINNING));
            assertEquals(ProgramState.PLAYING, DashBoard.getProgramState());
        } finally {
            // Runs even when an assertion fails, so the frame does not stay open for later tests.
            SwingUtilities.invokeAndWait(frame::dispose);
        }
    }

    /**
     * The argument must be an AbstractButton or the cast fails. The second, empty invokeAndWait
     * returns only after the work the click queued has run.
     */
    private static void click(Component button) throws Exception {
        SwingUtilities.invokeAndWait(((AbstractButton) button)::doClick);
        // Lets the button updates that the program state change queued run.
        SwingUtilities.invokeAndWait(() -> { });
    }

    /**
     * The button in the container that is named or labelled so.
     */
    private static AbstractButton button(Container container, String nameOrText) {
        // Depth-first, in component order. A component is checked against the name and the text
        // before its children are searched. Returns null when nothing matches.
        for (Component component : container.getComponents()) {
            if (component instanceof AbstractButton
                    && (nameOrText.equals(component.getName()) || nameOrText.equals(((AbstractButton) component).getText()))) {
                return (AbstractButton) component;
            }
            if (component instanceof Container) {
                AbstractButton found = button((Container) component, nameOrText);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
