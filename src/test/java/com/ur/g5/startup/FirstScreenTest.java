/*
 * Checks which screen shows first after the start. A default program set to load at startup leads
 * to RunTab and to a header label that names the program. Otherwise OpenSerialWelcomeOrRunScreen
 * shows WelcomeScreen only when the show setting is on, the mode is not automatic and no general
 * password is set. A serial number is written to robot.properties before each test, and
 * robot.properties and defaultprogram.properties are deleted after each test.
 */
package com.ur.g5.startup;

import static org.junit.Assert.assertTrue;

import com.ur.disk.Directories;
import com.ur.g5.TestProgram;
import com.ur.g5.polyscope.HeaderMenu;
import com.ur.g5.polyscope.HeaderNavigationTest;
import com.ur.g5.polyscope.WelcomeScreen;
import com.ur.g5.polyscope.programandinstallation.infrastructure.ActiveProgramAndInstallationDisplay;
import com.ur.injection.Builder;
import com.ur.lang.persist.WriteableModuleSettings;
import com.ur.polyscope.security.OperationalModeSource;
import com.ur.polyscope.security.PasswordManager;
import com.ur.polyscope.security.UserAccessControl;
import com.ur.view.constants.dev.OperationalMode;

import gui.main.MainPanel;
import gui.polyscope.DashBoard;
import gui.polyscope.RunTab;
import gui.program.ProgramRootNode;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class FirstScreenTest {

    private final File robot = new File(WriteableModuleSettings.settingsFolder(), "robot.properties");
    private final File defaultProgram = new File(WriteableModuleSettings.settingsFolder(), "defaultprogram.properties");

    @Before
    public void setSerialNumber() throws Exception {
        // Files.writeString fails when the parent folder does not exist.
        robot.getParentFile().mkdirs();
        Files.writeString(robot.toPath(), "serialNumber=20235500001\n");
    }

    @After
    public void removeSettings() throws Exception {
        Files.deleteIfExists(robot.toPath());
        Files.deleteIfExists(defaultProgram.toPath());
    }

    @Test
    public void aProgramLoadedAtStartShowsOnTheRunScreenInsteadOfTheWelcomeScreen() throws Exception {
        // programs() creates its folder before returning it, so this write needs no mkdirs.
        Files.writeString(new File(Directories.programs(), "firstScreen.urp").toPath(), "<URProgram name=\"firstScreen\"/>");
        // The program is named relative to the programs folder.
        Files.writeString(defaultProgram.toPath(), "program=firstScreen.urp\nloadOnStartup=true\n");
        // The program held statically by DashBoard is saved here, because the start loads
        // firstScreen into it. The finally block puts the saved program back.
        ProgramRootNode program = DashBoard.getProgram();
        try {
            Builder builder = TestProgram.start();
            // RunTab shows right after the start, before the Swing queue has been flushed.
            assertTrue(builder.get(MainPanel.class).getCurrentCard() instanceof RunTab);
            // The load completes on the Swing thread, and the header label follows it there.
            SwingUtilities.invokeAndWait(() -> { });
            // The second empty task runs after anything that the first round queued.
            SwingUtilities.invokeAndWait(() -> { });
            JLabel label = (JLabel) HeaderNavigationTest.find(builder.get(HeaderMenu.class), ActiveProgramAndInstallationDisplay.ACTIVE_PROGRAM_HEADER_LABEL);
            // The label text is also the failure message, so a failed run shows what the label
            // said.
            assertTrue(label.getText(), label.getText().contains("firstScreen"));
        } finally {
            DashBoard.setProgram(program);
        }
    }

    @Test
    public void theWelcomeScreenShowsOnlyWhenSetOnOutsideAutomaticModeAndWithoutAGeneralPassword() throws Exception {
        Builder builder = TestProgram.start();
        MainPanel mainPanel = builder.get(MainPanel.class);
        // Each call of run chooses the screen again from the current state, on the Swing thread.
        OpenSerialWelcomeOrRunScreen firstScreen = builder.get(OpenSerialWelcomeOrRunScreen.class);
        assertTrue(mainPanel.getCurrentCard() instanceof WelcomeScreen);

        WelcomeScreen.setShowWelcomeScreen(false, true);
        // With the show setting off, run chooses RunTab. Turning the setting back on brings the
        // welcome screen back.
        SwingUtilities.invokeAndWait(firstScreen::run);
        assertTrue(mainPanel.getCurrentCard() instanceof RunTab);
        WelcomeScreen.setShowWelcomeScreen(true, true);
        SwingUtilities.invokeAndWait(firstScreen::run);
        assertTrue(mainPanel.getCurrentCard() instanceof WelcomeScreen);

        UserAccessControl access = builder.get(UserAccessControl.class);
        access.setOperationalMode(OperationalModeSource.UI, OperationalMode.AUTOMATIC);
        SwingUtilities.invokeAndWait(firstScreen::run);
        // Automatic mode chooses RunTab even though the show setting is on.
        assertTrue(mainPanel.getCurrentCard() instanceof RunTab);
        // Manual mode is set again, so in the next case only the password differs.
        access.setOperationalMode(OperationalModeSource.UI, OperationalMode.MANUAL);

        PasswordManager passwords = builder.get(PasswordManager.class);
        passwords.setPassword(PasswordManager.Lock.GENERAL, "1234");
        try {
            SwingUtilities.invokeAndWait(firstScreen::run);
            // With a general password of "1234", run chooses RunTab.
            assertTrue(mainPanel.getCurrentCard() instanceof RunTab);
        } finally {
            // The finally block sets the password back even when the assertion fails.
            passwords.setPassword(PasswordManager.Lock.GENERAL, "");
        }
    }
}
