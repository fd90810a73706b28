/*
 * Clicks the play button, found as the tooltip anchor of G5ProgramControlsPanelBuilder, once while
 * WelcomeScreen shows and once while RunTab shows. Only the click on RunTab opens
 * RobotInitializationPanel, and afterwards the program state is still STOPPED.
 */
package com.ur.g5.startup;

import static org.junit.Assert.assertEquals;

import com.ur.g5.TestProgram;
import com.ur.g5.polyscope.G5ProgramControlsPanelBuilder;
import com.ur.g5.polyscope.WelcomeScreen;
import com.ur.injection.Builder;
import com.ur.polyscope.oldinitializerobot.RobotInitializationPanel;
import com.ur.polyscope.program.monitor.ProgramState;

import gui.main.MainPanel;
import gui.polyscope.DashBoard;
import gui.polyscope.RunTab;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class InitializeRobotOnRequirementFailureTest {

    @Test
    public void playWithAPoweredOffRobotOpensTheInitializationScreenExceptOnAStartupScreen() throws Exception {
        Builder builder = TestProgram.start();
        MainPanel mainPanel = builder.get(MainPanel.class);
        // The test takes the anchor to be the play button. If it is not an AbstractButton, the
        // cast throws ClassCastException.
        AbstractButton play = (AbstractButton) builder.get(G5ProgramControlsPanelBuilder.class).getToolTipAnchorPoint();
        // The switch and the click run in one Swing task, so the card is read only after the click
        // has been handled.
        SwingUtilities.invokeAndWait(() -> {
            mainPanel.resetAll();
            mainPanel.switchTo(WelcomeScreen.class);
            play.doClick();
        });
        assertEquals(WelcomeScreen.class, mainPanel.getCurrentCard().getClass());

        SwingUtilities.invokeAndWait(() -> {
            mainPanel.switchTo(RunTab.class);
            play.doClick();
        });
        assertEquals(RobotInitializationPanel.class, mainPanel.getCurrentCard().getClass());
        // The click opened the initialization screen but did not start the program.
        assertEquals(ProgramState.STOPPED, DashBoard.getProgramState());
    }
}
