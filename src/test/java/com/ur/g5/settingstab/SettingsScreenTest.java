/*
 * Before each test it opens the settings screen through ActionFactory, keeps the card that showed
 * before, and finds the FlippablePanel that holds the settings panels. The tests click the section
 * buttons, found by the "InternalName" value of their action, and check the panel shown. They
 * check the first panel of each section, which panels are locked in automatic mode, and that exit
 * unwinds the inner stack and then leaves the settings. After each test the mode is set back to
 * manual.
 */
package com.ur.g5.settingstab;

import static com.ur.g5.TestProgram.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ur.g5.TestProgram;
import com.ur.g5.runscreen.G5SetupRunScreenTab;
import com.ur.injection.Builder;
import com.ur.polyscope.security.OperationalModeSource;
import com.ur.polyscope.security.UserAccessControl;
import com.ur.swing.CardPanel;
import com.ur.swing.flippable.FlippablePanel;
import com.ur.swing.platform.SetupSite;
import com.ur.view.ActionFactory;
import com.ur.view.constants.dev.OperationalMode;
import com.ur.view.polyscope.module.SetupContributionsProvider.LanguagePanel;
import com.ur.view.polyscope.module.SetupContributionsProvider.PasswordPanel;
import com.ur.view.polyscope.module.SetupContributionsProvider.UpdatePanel;

import gui.main.MainPanel;

import java.awt.Component;
import java.awt.Container;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SettingsScreenTest {

    private Builder builder;
    private MainPanel mainPanel;
    /**
     * The exit test expects this same instance to show again.
     */
    private CardPanel openedFrom;
    private G5SettingsTab settings;
    private FlippablePanel panels;

    @Before
    public void openSettings() throws Exception {
        builder = TestProgram.start();
        mainPanel = builder.get(MainPanel.class);
        openedFrom = mainPanel.getCurrentCard();
        SwingUtilities.invokeAndWait(() -> builder.get(ActionFactory.class).createShowSettingsScreenAction().actionPerformed(null));
        // If the action shows another card, this cast throws ClassCastException.
        settings = (G5SettingsTab) mainPanel.getCurrentCard();
        // The first FlippablePanel found anywhere in the tab.
        panels = find(settings, FlippablePanel.class, panel -> true);
    }

    @After
    public void leaveManual() {
        // Sets manual mode after every test, whether or not the test changed the mode.
        builder.get(UserAccessControl.class).setOperationalMode(OperationalModeSource.UI, OperationalMode.MANUAL);
    }

    @Test
    public void eachSectionShowsItsFirstPanel() throws Exception {
        // Preferences opens first, on the language panel. Clicking Preferences again after the
        // other sections shows the language panel once more.
        assertEquals(LanguagePanel.class, panels.getCurrentCard().getClass());
        click(G5SettingsTab.PASSWORD_TAB_NAME);
        assertEquals(PasswordPanel.class, panels.getCurrentCard().getClass());
        click(G5SettingsTab.SYSTEM_TAB_NAME);
        assertEquals(UpdatePanel.class, panels.getCurrentCard().getClass());
        click(G5SettingsTab.PREFERENCES_TAB_NAME);
        assertEquals(LanguagePanel.class, panels.getCurrentCard().getClass());
    }

    @Test
    public void onlyAllowedPanelsShowUnlessSettingsExtensionsAreAllowed() throws Exception {
        SetupSite site = builder.get(SetupSite.class);
        // internalSwitchTo opens a panel directly, without a section button. In manual mode the
        // run-screen tab shows.
        SwingUtilities.invokeAndWait(() -> site.internalSwitchTo(G5SetupRunScreenTab.class));
        assertEquals(G5SetupRunScreenTab.class, panels.getCurrentCard().getClass());

        builder.get(UserAccessControl.class).setOperationalMode(OperationalModeSource.UI, OperationalMode.AUTOMATIC);
        SwingUtilities.invokeAndWait(() -> site.internalSwitchTo(UpdatePanel.class));
        // The run-screen tab was current before the mode change, yet afterwards the language panel
        // shows, so neither the run-screen tab nor the update panel stays shown.
        assertEquals(LanguagePanel.class, panels.getCurrentCard().getClass());
        // The update panel is locked in automatic, so its section has nothing to show.
        click(G5SettingsTab.SYSTEM_TAB_NAME);
        assertEquals(LanguagePanel.class, panels.getCurrentCard().getClass());
    }

    @Test
    public void exitLeavesTheInnerStackThenTheSettings() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // Two stacked switches put the language and password panels on the stack, with the
            // update panel current.
            panels.stackCurrentCardAndSwitchTo(PasswordPanel.class);
            panels.stackCurrentCardAndSwitchTo(UpdatePanel.class);
        });
        // One click of exit unwinds the whole inner stack and also leaves the settings screen.
        click(G5SettingsTab.EXIT_BUTTON_G5_SETTINGS_TAB);
        assertTrue(panels.getSwitchSupport().isCardStackEmpty());
        assertEquals(LanguagePanel.class, panels.getCurrentCard().getClass());
        // assertSame requires the very instance kept before opening, not just a card of the same
        // class.
        assertSame(openedFrom, mainPanel.getCurrentCard());
    }

    private void click(String internalName) throws Exception {
        // Buttons without an action are skipped. If no action's "InternalName" matches, find gives
        // null and doClick throws NullPointerException. Because the click runs inside
        // invokeAndWait, the switch is finished when this method returns.
        SwingUtilities.invokeAndWait(() -> find(settings, AbstractButton.class,
                button -> button.getAction() != null && internalName.equals(button.getAction().getValue("InternalName"))).doClick());
    }

}
