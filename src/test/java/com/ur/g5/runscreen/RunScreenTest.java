/*
 * Loads a one-waypoint program file from a temporary folder while the run screen shows. It then
 * checks the named labels for the loaded program and for the running, paused and stopped states,
 * and that clicking the panel's check box makes VariablesView show waypoints. The @After step
 * clears the program held by DashBoard.
 */
package com.ur.g5.runscreen;

import static com.ur.g5.TestProgram.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ur.g5.TestProgram;
import com.ur.g5.polyscope.HeaderActionFactory;
import com.ur.injection.Builder;
import com.ur.monitor.RobotState;
import com.ur.program.control.ProgramControlsListener;
import com.ur.program.edit.infrastructure.ProgramFilePersistence;
import com.ur.view.constants.dev.RobotMode;
import com.ur.view.variables.VariablesView;

import gui.polyscope.DashBoard;
import gui.polyscope.RunPanel;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.function.Predicate;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RunScreenTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void unloadProgram() {
        // setProgram is static on DashBoard, so the loaded program would otherwise stay set after
        // the test.
        DashBoard.setProgram(null);
    }

    @Test
    public void theRunScreenShowsTheLoadedProgramItsStateAndTheWaypointFilter() throws Exception {
        Builder builder = TestProgram.start();
        // If RunPanel is bound to another class, this cast throws ClassCastException.
        G5RunPanel runPanel = (G5RunPanel) builder.get(RunPanel.class);
        ProgramControlsListener controls = builder.get(ProgramControlsListener.class);
        File program = folder.newFile("pickAndPlace.urp");
        Files.writeString(program.toPath(), "<URProgram name=\"x\"><Waypoint name=\"pick\"/></URProgram>");

        // Entering reads the state that the program already has; later changes come as events. Play is done only for a
        // running robot.
        RobotState.getLatestRobotState().robotMode = RobotMode.RUNNING;
        // This first push comes before the screen is shown, so it is the Running state that the
        // entered screen reads.
        controls.playButtonPushed();
        SwingUtilities.invokeAndWait(() -> {
            builder.get(HeaderActionFactory.class).createShowRunScreenAction().actionPerformed(null);
            builder.get(ProgramFilePersistence.class).load(program);
        });
        // A second empty task runs after any tasks that the first one posted.
        SwingUtilities.invokeAndWait(() -> { });
        // The label uses the file name without ".urp", so "pickAndPlace.urp" gives
        // "<html>pickAndPlace</html>". The name "x" inside the file is not used.
        assertEquals("<html>pickAndPlace</html>", find(runPanel, JLabel.class, label -> G5RunPanel.PROGRAM_LOADED.equals(label.getName())).getText());
        assertTrue(find(runPanel, JLabel.class, label -> G5RunPanel.PROGRAM_RUNNING.equals(label.getName())).getText().contains("Running"));
        // The labels are read here without waiting on the Swing thread, so they must already be
        // updated when the push returns.
        controls.playButtonPushed();
        assertTrue(find(runPanel, JLabel.class, label -> G5RunPanel.PROGRAM_PAUSED.equals(label.getName())).getText().contains("Paused"));
        controls.stopButtonPushed();
        assertTrue(find(runPanel, JLabel.class, label -> G5RunPanel.PROGRAM_STOPPED.equals(label.getName())).getText().contains("Stopped"));

        // The first check box in the panel. One click turns on the waypoint view.
        SwingUtilities.invokeAndWait(() -> find(runPanel, JCheckBox.class, box -> true).doClick());
        assertTrue(find(runPanel, VariablesView.class, view -> true).isShowWaypoints());
    }

}
