package com.ur.g5.startup;

import static org.junit.Assert.assertEquals;

import com.ur.g5.TestProgram;
import com.ur.g5.polyscope.WelcomeScreen;
import com.ur.injection.Builder;
import com.ur.polyscope.oldinitializerobot.RobotInitializationPanel;
import com.ur.polyscope.viewfacade.monitor.AbstractRobotRequirement;
import com.ur.polyscope.viewfacade.monitor.FailedRequirementListener;

import gui.main.MainPanel;
import gui.polyscope.RunTab;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class InitializeRobotOnRequirementFailureTest {

    @Test
    public void aFailedRequirementOpensTheInitializationScreenExceptOnAStartupScreen() throws Exception {
        Builder builder = TestProgram.start();
        MainPanel mainPanel = builder.get(MainPanel.class);
        FailedRequirementListener listener = builder.get(FailedRequirementListener.class);
        SwingUtilities.invokeAndWait(() -> {
            mainPanel.resetAll();
            mainPanel.switchTo(WelcomeScreen.class);
            listener.requirementFailed(new AbstractRobotRequirement());
        });
        assertEquals(WelcomeScreen.class, mainPanel.getCurrentCard().getClass());

        SwingUtilities.invokeAndWait(() -> {
            mainPanel.switchTo(RunTab.class);
            listener.requirementFailed(new AbstractRobotRequirement());
        });
        assertEquals(RobotInitializationPanel.class, mainPanel.getCurrentCard().getClass());
    }
}
