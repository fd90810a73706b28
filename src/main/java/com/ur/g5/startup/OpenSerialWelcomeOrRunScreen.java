/*
 * Chooses the first screen at startup, then puts the serial number screen on top if the robot has
 * no identification. A program set to load at startup takes priority and leads to the run screen.
 * Otherwise the welcome screen opens when HasShowWelcomeScreen allows it, and the run screen opens
 * if not. Each screen is opened by creating an action from HeaderActionFactory and invoking it
 * directly.
 */
package com.ur.g5.startup;

import com.ur.g5.polyscope.HeaderActionFactory;
import com.ur.polyscope.defaultprogram.api.LoadProgramOnStartup;
import com.ur.polyscope.robot.configuration.robotidentification.RobotIdentification;

import gui.main.OnStartup;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Open serial screen, welcome screen or run screen, depending on settings.
 * 
 */
public class OpenSerialWelcomeOrRunScreen implements OnStartup {

    private final Provider<RobotIdentification> robotIdentificationSpecification;
    private HasShowWelcomeScreen welcomeScreen;
    private LoadProgramOnStartup loadProgramOnStartup;
    private HeaderActionFactory actionFactory;

    @Inject
    protected OpenSerialWelcomeOrRunScreen(
            final Provider<RobotIdentification> robotIdentificationSpecification,
            final HasShowWelcomeScreen welcomeScreen,
            final LoadProgramOnStartup loadProgramOnStartup,
            final HeaderActionFactory actionFactory) {
        this.robotIdentificationSpecification = robotIdentificationSpecification;
        this.welcomeScreen = welcomeScreen;
        this.loadProgramOnStartup = loadProgramOnStartup;
        this.actionFactory = actionFactory;
    }

    @Override
    public void run() {
        // The program is loaded before the run screen is shown, so the welcome screen is skipped
        // whenever a startup program is configured.
        if (loadProgramOnStartup.shouldLoad()) {
            loadProgramOnStartup.load();
            showRunScreen();
        } else if (welcomeScreen.isShowWelcomeScreen()) {
            showWelcomeScreen();
        } else {
            showRunScreen();
        }

        // if serial number is not specified, show the serial number screen on top of whatever screen was opened
        if (!robotIdentificationSpecification.get().isSpecified()) {
            showSerialScreen();
        }
    }

    /**
     * Show serial screen.
     */
    protected void showSerialScreen() {
        // A fresh action is created on each call and run with a null event; these methods are
        // protected so subclasses can change how each screen is opened.
        actionFactory.createShowSerialScreenAction().actionPerformed(null);
    }

    /**
     * Show the welcome screen.
     */
    protected void showWelcomeScreen() {
        actionFactory.createShowWelcomeScreen().actionPerformed(null);
    }

    /**
     * Show the run screen.
     */
    protected void showRunScreen() {
        actionFactory.createShowRunScreenAction().actionPerformed(null);
    }

}
