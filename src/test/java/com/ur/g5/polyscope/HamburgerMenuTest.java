/*
 * Checks the hamburger button in the header menu. The first test reads its popup's items, the icon
 * change on opening and closing, and the Program Correction item's enablement under operational
 * and program modes, and checks that the Settings item shows the settings card. The second test,
 * in development mode, opens the programs and installations listing twice and expects a file
 * written in between to appear once. Both tests start their own program, show the header in a
 * frame and drive the popup through toggle, which uses the button field.
 */
package com.ur.g5.polyscope;

import static com.ur.g5.polyscope.HeaderNavigationTest.button;
import static com.ur.g5.polyscope.SpeedSliderTest.components;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ur.disk.Directories;
import com.ur.g5.HamburgerMenuButtonFactory;
import com.ur.g5.TestProgram;
import com.ur.injection.Builder;
import com.ur.polyscope.program.ProgramModeHolder;
import com.ur.polyscope.security.OperationalModeSource;
import com.ur.polyscope.security.UserAccessControl;
import com.ur.polyscope.settings.SettingsPanel;
import com.ur.resources.ImageResource;
import com.ur.view.constants.dev.OperationalMode;

import gui.main.MainPanel;
import gui.polyscope.RunTab;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class HamburgerMenuTest {

    /**
     * Set by each test before toggle is called.
     */
    private AbstractButton button;

    @Test
    public void thePopupListsItsItemsInOrderAddsProgramCorrectionByItsRulesAndShowsTheSettings() throws Exception {
        Builder builder = TestProgram.start();
        MainPanel mainPanel = builder.get(MainPanel.class);
        HeaderMenu header = builder.get(HeaderMenu.class);
        HamburgerMenuButtonFactory hamburger = builder.get(HamburgerMenuButtonFactory.class);
        button = button(header, HamburgerMenuButtonFactory.HAMBURGER_MENU);
        JFrame frame = new JFrame();
        UserAccessControl access = builder.get(UserAccessControl.class);
        try {
            SwingUtilities.invokeAndWait(() -> {
                // Leaving the card stacked at start unlocks the header buttons.
                mainPanel.navigateBack();
                frame.add(header);
                frame.pack();
                frame.setVisible(true);
            });
            assertEquals(List.of("Help", "About", "Settings"), items(toggle()));
            // While the popup is open, the button's action shows the close icon; the next toggle
            // closes the popup and the icon changes back.
            assertSame(ImageResource.hamburgerMenuClose(), button.getAction().getValue(Action.SMALL_ICON));
            toggle();
            assertNotSame(ImageResource.hamburgerMenuClose(), button.getAction().getValue(Action.SMALL_ICON));

            SwingUtilities.invokeAndWait(() -> hamburger.programCorrectionEnabled(true));
            // Program Correction is the fourth menu item but the fifth component: the popup holds
            // one component that is not a JMenuItem between Settings (index 2, clicked below) and
            // it.
            JMenuItem programCorrection = (JMenuItem) toggle().getComponent(4);
            assertEquals(List.of("Help", "About", "Settings", "Program Correction"), items(programCorrection.getParent()));
            assertTrue(programCorrection.isEnabled());
            toggle();
            access.setOperationalMode(OperationalModeSource.UI, OperationalMode.AUTOMATIC);
            // Automatic disables the item; the calibration program mode with the run screen shown
            // enables it again.
            assertFalse(programCorrection.isEnabled());
            SwingUtilities.invokeAndWait(() -> builder.get(ProgramModeHolder.class).setMode(ProgramModeHolder.ProgramMode.Calibration));
            SwingUtilities.invokeAndWait(() -> mainPanel.switchTo(RunTab.class));
            assertTrue(programCorrection.isEnabled());

            JPopupMenu popup = toggle();
            SwingUtilities.invokeAndWait(((JMenuItem) popup.getComponent(2))::doClick);
            assertTrue(mainPanel.getCurrentCard() instanceof SettingsPanel);
            // Turning the feature off removes the item from the next popup.
            SwingUtilities.invokeAndWait(() -> hamburger.programCorrectionEnabled(false));
            assertEquals(List.of("Help", "About", "Settings"), items(toggle()));
        } finally {
            access.setOperationalMode(OperationalModeSource.UI, OperationalMode.MANUAL);
            SwingUtilities.invokeAndWait(() -> {
                // Clears any open popup so it is not left selected when the frame goes.
                MenuSelectionManager.defaultManager().clearSelectedPath();
                frame.dispose();
            });
        }
    }

    @Test
    public void inDevelopmentModeTheHostsEntryShowsEachInstallationFileOnceEachTime() throws Exception {
        File programs = Directories.programs();
        // An empty first file and no second file fix the starting listing.
        Files.writeString(new File(programs, "first.installation").toPath(), "");
        Files.deleteIfExists(new File(programs, "second.installation").toPath());
        // Set before the program starts and cleared in finally so later tests run without it.
        System.setProperty("g5.development", "true");
        JFrame frame = new JFrame();
        try {
            Builder builder = TestProgram.start();
            MainPanel mainPanel = builder.get(MainPanel.class);
            HeaderMenu header = builder.get(HeaderMenu.class);
            button = button(header, HamburgerMenuButtonFactory.HAMBURGER_MENU);
            SwingUtilities.invokeAndWait(() -> {
                mainPanel.navigateBack();
                frame.add(header);
                frame.pack();
                frame.setVisible(true);
            });
            JPopupMenu popup = toggle();
            JMenuItem entry = (JMenuItem) popup.getComponent(items(popup).indexOf("Programs and installations"));
            SwingUtilities.invokeAndWait(entry::doClick);
            List<String> listed = sections(mainPanel.getCurrentCard());
            assertTrue(listed.toString(), listed.contains("first"));

            // Written after the first listing; showing the run screen and clicking the entry again
            // must list it, and the listing must grow by exactly one (for example 3 buttons, then
            // 4), so no file is shown twice.
            Files.writeString(new File(programs, "second.installation").toPath(), "");
            SwingUtilities.invokeAndWait(() -> {
                mainPanel.switchTo(RunTab.class);
                entry.doClick();
            });
            List<String> listedAgain = sections(mainPanel.getCurrentCard());
            assertTrue(listedAgain.toString(), listedAgain.contains("second"));
            assertEquals(listedAgain.toString(), listed.size() + 1, listedAgain.size());
        } finally {
            System.clearProperty("g5.development");
            SwingUtilities.invokeAndWait(frame::dispose);
        }
    }

    /**
     * Texts of the buttons found among the card's components.
     */
    private static List<String> sections(Component card) {
        return components(card).filter(c -> c instanceof AbstractButton).map(c -> ((AbstractButton) c).getText()).collect(Collectors.toList());
    }

    /**
     * Releases the mouse on the hamburger button, which opens or closes its popup; gives the popup that is open, if any.
     */
    private JPopupMenu toggle() throws Exception {
        // A single MOUSE_RELEASED at (5, 5), sent on the event thread and waited for so the popup
        // state is settled before it is read.
        SwingUtilities.invokeAndWait(() -> button.dispatchEvent(
                new MouseEvent(button, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, 5, 5, 1, false)));
        // The first element of the menu selection path is the open popup; an empty path means it
        // is closed, and null is returned.
        MenuElement[] open = MenuSelectionManager.defaultManager().getSelectedPath();
        return open.length == 0 ? null : (JPopupMenu) open[0];
    }

    private static List<String> items(Container popup) {
        List<String> items = new ArrayList<>();
        // Only JMenuItems count, so other components are skipped and indices here can differ from
        // component indices.
        for (Component each : popup.getComponents()) {
            if (each instanceof JMenuItem) {
                items.add(((JMenuItem) each).getText());
            }
        }
        return items;
    }
}
