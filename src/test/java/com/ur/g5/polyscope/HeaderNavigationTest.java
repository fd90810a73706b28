/*
 * Checks the header's screen buttons. They sit in grid columns in the order run, program,
 * installation, move, I/O; each click shows its card and selects its button; and they are disabled
 * while the start-up card or the settings card is open. In automatic the program and installation
 * buttons stay disabled until manual returns. The button and find helpers are also used by other
 * tests.
 */
package com.ur.g5.polyscope;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ur.g5.HamburgerMenuButtonFactory;
import com.ur.g5.TestProgram;
import com.ur.g5.installation.G5InstallationTab;
import com.ur.injection.Builder;
import com.ur.move.MoveTab;
import com.ur.polyscope.oldio.IOTab;
import com.ur.polyscope.security.OperationalModeSource;
import com.ur.polyscope.security.UserAccessControl;
import com.ur.polyscope.settings.SettingsPanel;
import com.ur.view.ActionFactory;
import com.ur.view.constants.dev.OperationalMode;

import gui.main.MainPanel;
import gui.polyscope.ProgramTab;
import gui.polyscope.RunTab;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagLayout;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class HeaderNavigationTest {

    @Test
    public void theGroupedButtonsShowTheirCardsInPriorityOrderAndLockWithTheirPrivilegesAndOpenCards() throws Exception {
        Builder builder = TestProgram.start();
        HeaderMenu header = builder.get(HeaderMenu.class);
        MainPanel mainPanel = builder.get(MainPanel.class);
        // The serial number card, stacked at start, locks the header until it is left.
        SwingUtilities.invokeAndWait(() -> { });
        assertFalse(button(header, HeaderMenu.RUN_SCREEN).isEnabled());
        SwingUtilities.invokeAndWait(mainPanel::navigateBack);
        SwingUtilities.invokeAndWait(() -> { });

        List<String> order = List.of(HeaderMenu.RUN_SCREEN, HeaderMenu.PROGRAM_SCREEN, HeaderMenu.INSTALLATION_SCREEN,
                HeaderMenu.MOVE_SCREEN, HeaderMenu.IO_SCREEN);
        List<Class<?>> cards = List.of(RunTab.class, ProgramTab.class, G5InstallationTab.class, MoveTab.class, IOTab.class);
        // Starts at -1 so a first button in column 0 passes the strictly-greater check.
        int column = -1;
        for (int i = 0; i < order.size(); i++) {
            AbstractButton button = button(header, order.get(i));
            assertTrue(order.get(i), column < column(header, button));
            column = column(header, button);
            SwingUtilities.invokeAndWait(button::doClick);
            assertTrue(cards.get(i).isInstance(mainPanel.getCurrentCard()));
            assertTrue(button.isSelected());
        }
        // Selection follows each click, so the run button is no longer selected; and if the I/O
        // button sits at column 4, the hamburger check below needs column 8 or more.
        assertFalse(button(header, HeaderMenu.RUN_SCREEN).isSelected());
        // The status buttons lie right of the active program and installation.
        assertTrue(column(header, button(header, HamburgerMenuButtonFactory.HAMBURGER_MENU)) > column + 3);

        UserAccessControl access = builder.get(UserAccessControl.class);
        // Switched inside try so finally always returns to manual.
        access.setOperationalMode(OperationalModeSource.UI, OperationalMode.AUTOMATIC);
        try {
            // The settings action is run on the event thread with a null event, then the queue is
            // flushed so the header's update is seen.
            SwingUtilities.invokeAndWait(() -> builder.get(ActionFactory.class).createShowSettingsScreenAction().actionPerformed(null));
            SwingUtilities.invokeAndWait(() -> { });
            assertTrue(mainPanel.getCurrentCard() instanceof SettingsPanel);
            assertFalse(button(header, HeaderMenu.RUN_SCREEN).isEnabled());

            // Going back reveals the I/O card stacked under settings; run is usable again, but
            // program and installation stay off in automatic.
            SwingUtilities.invokeAndWait(mainPanel::navigateBack);
            SwingUtilities.invokeAndWait(() -> { });
            assertTrue(mainPanel.getCurrentCard() instanceof IOTab);
            assertTrue(button(header, HeaderMenu.RUN_SCREEN).isEnabled());
            assertFalse(button(header, HeaderMenu.PROGRAM_SCREEN).isEnabled());
            assertFalse(button(header, HeaderMenu.INSTALLATION_SCREEN).isEnabled());
        } finally {
            access.setOperationalMode(OperationalModeSource.UI, OperationalMode.MANUAL);
        }
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue(button(header, HeaderMenu.PROGRAM_SCREEN).isEnabled());
    }

    /**
     * Searches only the header's direct children, matching the action's InternalName value; throws
     * AssertionError naming the button when none matches, so a missing button fails the test with
     * its name.
     */
    public static AbstractButton button(HeaderMenu header, String internalName) {
        for (Component each : header.getComponents()) {
            if (each instanceof AbstractButton && internalName.equals(((AbstractButton) each).getAction().getValue("InternalName"))) {
                return (AbstractButton) each;
            }
        }
        throw new AssertionError("No header button " + internalName);
    }

    /**
     * Depth first: returns the first component with this name, descending into containers, or null
     * when none has it.
     */
    public static Component find(Container container, String name) {
        for (Component each : container.getComponents()) {
            Component found = name.equals(each.getName()) ? each : each instanceof Container ? find((Container) each, name) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The button's grid column, read from the header's GridBagLayout constraints.
     */
    private static int column(HeaderMenu header, Component button) {
        return ((GridBagLayout) header.getLayout()).getConstraints(button).gridx;
    }
}
