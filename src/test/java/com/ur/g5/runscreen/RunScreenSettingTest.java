/*
 * Checks the run-screen setup tab. Its check box writes the show-speed-slider setting to
 * run.properties, and G5SpeedPanel is shown or hidden to match once AutomaticEnablementController
 * is told that RunTab was selected. A second test checks that the setup action for this tab is
 * disabled in automatic mode and enabled again in manual mode. The helper find searches the
 * component tree depth-first.
 */
package com.ur.g5.runscreen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ur.g5.TestProgram;
import com.ur.g5.polyscope.AutomaticEnablementController;
import com.ur.g5.polyscope.G5SpeedPanel;
import com.ur.g5.settingstab.action.G5SetupActionFactory;
import com.ur.injection.Builder;
import com.ur.lang.persist.WriteableModuleSettings;
import com.ur.polyscope.security.OperationalModeSource;
import com.ur.polyscope.security.UserAccessControl;
import com.ur.view.constants.dev.OperationalMode;

import gui.polyscope.RunTab;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;

import javax.swing.Action;
import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class RunScreenSettingTest {

    @Test
    public void theCheckBoxWritesTheSettingThatKeepsTheSliderInAutomatic() throws Exception {
        Builder builder = TestProgram.start();
        // The test starts from false, so the clicks go false, then true, then false.
        builder.get(RunScreenSettings.class).setShowSpeedSliderOnRunscreenEnabled(false);
        G5SetupRunScreenTab tab = builder.get(G5SetupRunScreenTab.class);
        AutomaticEnablementController automatic = builder.get(AutomaticEnablementController.class);
        G5SpeedPanel speedPanel = builder.get(G5SpeedPanel.class);
        // The first JCheckBox that a depth-first search finds. The test takes it to be the box for
        // this setting.
        JCheckBox box = find(tab, JCheckBox.class);

        SwingUtilities.invokeAndWait(() -> {
            tab.enter(null);
            // RunTab is announced again after each change, so the assertions see how the
            // controller handles the current value.
            automatic.cardSelected(RunTab.class, true);
        });
        assertFalse(speedPanel.isVisible());

        SwingUtilities.invokeAndWait(() -> {
            box.doClick();
            automatic.cardSelected(RunTab.class, true);
        });
        assertTrue(speedPanel.isVisible());
        // The key comes from the constant, so a renamed key keeps this check matching.
        assertTrue(Files.readString(new File(WriteableModuleSettings.settingsFolder(), "run.properties").toPath())
                .contains(RunScreenSettings.SHOW_SPEED_SLIDER_ON_RUN_SCREEN + "=true"));
        SwingUtilities.invokeAndWait(box::doClick);
        // The third click is checked through the settings object and not through the file.
        assertFalse(builder.get(RunScreenSettings.class).isShowSpeedSliderOnRunscreenEnabled());
    }

    @Test
    public void theSettingsEntryIsLockedWhileProgramsCannotBeEdited() throws Exception {
        Builder builder = TestProgram.start();
        UserAccessControl userAccessControl = builder.get(UserAccessControl.class);
        Action entry = builder.get(G5SetupActionFactory.class).createSetupRunScreenAction();
        assertTrue(entry.isEnabled());

        userAccessControl.setOperationalMode(OperationalModeSource.UI, OperationalMode.AUTOMATIC);
        // An empty task returns only after the tasks queued before it on the Swing thread have
        // run. Any change to the enabled state posted there by the mode change is therefore done
        // before the assertion.
        SwingUtilities.invokeAndWait(() -> { });
        assertFalse(entry.isEnabled());
        userAccessControl.setOperationalMode(OperationalModeSource.UI, OperationalMode.MANUAL);
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue(entry.isEnabled());
    }

    /**
     * Pre-order search: a component of the type is returned before its own children are searched.
     * A child container that yields null lets the loop go on to the next child, and the method
     * gives null when nothing matches.
     */
    private static <T> T find(Container container, Class<T> type) {
        for (Component component : container.getComponents()) {
            T found = type.isInstance(component) ? type.cast(component)
                    : component instanceof Container ? find((Container) component, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
