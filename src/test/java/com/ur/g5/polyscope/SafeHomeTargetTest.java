/*
 * Tests that the move screen's Home button sends movej to the default home joint positions while
 * safe home is disabled, and to the stored safe home position once it is enabled. The commands are
 * read back from the controller log file.
 */
package com.ur.g5.polyscope;

import static com.ur.g5.polyscope.SpeedSliderTest.components;
import static org.junit.Assert.assertEquals;

import com.ur.g5.TestProgram;
import com.ur.injection.Builder;
import com.ur.monitor.RobotState;
import com.ur.monitor.model.JointPositionVector;
import com.ur.move.MoveTab;
import com.ur.polyscope.controllerinterface.ControllerLog;
import com.ur.view.constants.dev.RobotMode;
import com.ur.view.polyscope.persistence.installation.safehome.SafeHomeSettings;

import gui.installation.RobotInstallationLookupService;
import gui.main.MainPanel;

import java.nio.file.Files;
import java.util.List;

import javax.swing.JButton;

import org.junit.Test;

public class SafeHomeTargetTest {

    @Test
    public void homeOnTheMoveCardMovesToTheEnabledSafeHomeElseToTheDefaultHome() throws Exception {
        Builder builder = TestProgram.start();
        MainPanel mainPanel = builder.get(MainPanel.class);
        mainPanel.switchTo(MoveTab.class);
        // Searches the current card and all its descendants for a button labelled Home. get throws
        // if there is none.
        JButton home = (JButton) components(mainPanel.getCurrentCard()).filter(c -> c instanceof JButton && "Home".equals(((JButton) c).getText())).findFirst().get();
        SafeHomeSettings safeHome = builder.get(RobotInstallationLookupService.class).getComponent(SafeHomeSettings.class);
        // Set before enabling, so the first click has to ignore this position.
        safeHome.setPosition(new JointPositionVector(0.1, -1.0, 1.2, -0.5, 1.5, 0.0));

        // A move is done only for a running robot.
        RobotState.getLatestRobotState().robotMode = RobotMode.RUNNING;
        // Deleting the log leaves only the two clicks' commands to compare.
        Files.deleteIfExists(ControllerLog.file().toPath());
        home.doClick();
        safeHome.setEnabled(true);
        home.doClick();
        // The first command moves to the default home, with the second and fourth joints at minus
        // pi over two and the rest at zero. The second moves to the safe home set above.
        assertEquals(List.of("movej([0.0, -1.5707963267948966, 0.0, -1.5707963267948966, 0.0, 0.0])",
                "movej([0.1, -1.0, 1.2, -0.5, 1.5, 0.0])"), Files.readAllLines(ControllerLog.file().toPath()));
    }
}
