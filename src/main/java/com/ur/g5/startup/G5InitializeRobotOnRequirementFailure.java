/*
 * Reacts to a failed robot requirement by starting robot initialization, unless the serial number
 * screen or the welcome screen is the active card in the main panel. When either of those startup
 * screens is showing, the failure does nothing.
 */
package com.ur.g5.startup;

import com.ur.g5.polyscope.WelcomeScreen;
import com.ur.polyscope.initializerobot.RobotInitializationService;
import com.ur.polyscope.viewfacade.monitor.AbstractRobotRequirement;
import com.ur.polyscope.viewfacade.monitor.FailedRequirementListener;
import com.ur.view.serialnumber.G5SerialNumberScreen;

import gui.main.MainPanel;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Initialize robot on requirement failure.
 * 
 */
public final class G5InitializeRobotOnRequirementFailure implements FailedRequirementListener {

    /**
     * These are the startup cards whose activity suppresses initialization; both are checked in
     * one call to isOneOfCardsActive.
     */
    private static final List<Class<?>> STARTUP_SCREENS = Arrays.asList(
        G5SerialNumberScreen.class,
        WelcomeScreen.class);

    private final RobotInitializationService initializationRobotDialog;
    private final Provider<MainPanel> mainPanelProvider;

    @Inject
    public G5InitializeRobotOnRequirementFailure(final RobotInitializationService initializationRobotDialog,
            final Provider<MainPanel> mainPanelProvider) {
        this.initializationRobotDialog = initializationRobotDialog;
        this.mainPanelProvider = mainPanelProvider;
    }

    @Override
    public void requirementFailed(final AbstractRobotRequirement robotRequirement) {
        // The main panel is looked up through the provider on each failure rather than held from
        // construction.
        if (!mainPanelProvider.get().isOneOfCardsActive(STARTUP_SCREENS)) {
            initializationRobotDialog.initializeRobot();
        }

    }

}
