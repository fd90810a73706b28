/*
 * Tests the header's New, Open and Save buttons through the program and installation display,
 * shown alone in a window of its own. One test saves a program from the header, loads it back and
 * follows the name label. The other moves through operational modes, calibration, the program
 * correction card, a stacked card and the safety lock, checking which buttons are enabled. Helpers
 * open a button's popup, find it by name among all windows and click an item.
 */
package com.ur.g5.filemanager;

import static com.ur.g5.filemanager.OnScreenFileEditorTest.answer;
import static com.ur.g5.TestProgram.find;
import static com.ur.g5.filemanager.OnScreenFileEditorTest.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ur.disk.Directories;
import com.ur.g5.TestProgram;
import com.ur.g5.polyscope.programandinstallation.infrastructure.ActiveProgramAndInstallationDisplay;
import com.ur.injection.Builder;
import com.ur.polyscope.calibration.programcorrection.ProgramCorrectionPanel;
import com.ur.polyscope.program.ProgramModeHolder;
import com.ur.polyscope.security.OperationalModeSource;
import com.ur.polyscope.security.UserAccessControl;
import com.ur.polyscope.viewfacade.security.PrivilegeChangeNotifier;
import com.ur.safety.security.SafetyLock;
import com.ur.swing.g5.G5LookAndFeel;
import com.ur.view.constants.dev.OperationalMode;

import gui.main.MainPanel;
import gui.polyscope.DashBoard;
import gui.polyscope.RunTab;
import gui.tools.LanguagePack;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JToggleButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HeaderFileButtonsTest {

    private Builder builder;
    private JFrame window;
    private ActiveProgramAndInstallationDisplay display;
    private JToggleButton newButton;
    private JToggleButton openButton;
    private JToggleButton saveButton;

    /**
     * The header's program and installation display shows in a window, with no card stacked on the first one.
     */
    @Before
    public void start() throws Exception {
        builder = TestProgram.start();
        MainPanel mainPanel = builder.get(MainPanel.class);
        onEdt(() -> {
            mainPanel.resetAll();
            mainPanel.switchTo(RunTab.class);
            display = builder.get(ActiveProgramAndInstallationDisplay.class);
            // A visible frame lets the popups show, which popup() depends on, since it only
            // accepts a showing menu.
            window = new JFrame();
            window.add(display);
            window.pack();
            window.setVisible(true);
        });
        // The display's second component holds the three buttons; the casts take them in the order
        // New, Open, Save.
        Component[] buttons = ((Container) display.getComponent(1)).getComponents();
        newButton = (JToggleButton) buttons[0];
        openButton = (JToggleButton) buttons[1];
        saveButton = (JToggleButton) buttons[2];
    }

    @After
    public void stop() throws Exception {
        onEdt(window::dispose);
        // The program is held statically, so it is cleared for the next test.
        DashBoard.setProgram(null);
    }

    @Test
    public void aProgramSavedAsAFileFromTheHeaderLoadsBackAndTheHeaderShowsItsName() throws Exception {
        File file = new File(Directories.programs(), "header11.urp");
        // The header's program name label is picked out by its component name.
        JLabel programName = find(display, JLabel.class,
                label -> ActiveProgramAndInstallationDisplay.ACTIVE_PROGRAM_HEADER_LABEL.equals(label.getName()));

        assertEquals(Arrays.asList("Save All", "Save Program As...", "Save Installation As..."), items(saveButton));
        choose(newButton, "New Program", null);
        // Saving under the bare name header11 is expected to create header11.urp in the programs
        // directory.
        choose(saveButton, "Save Program As...", new File(Directories.programs(), "header11"));
        assertTrue(file.isFile());
        assertEquals("header11", programName.getText());
        choose(newButton, "New Program", null);
        // After New the label shows the unnamed placeholder text instead of the old name.
        assertEquals(LanguagePack.getTextResource().placeholderUnnamed(), programName.getText());
        choose(openButton, "Load Program", file);
        assertEquals("header11", programName.getText());
        Files.delete(file.toPath());
    }

    @Test
    public void theButtonsFollowTheirPrivilegesAndRestrictionsAndThePopupsTakeTheCalibrationColours() throws Exception {
        UserAccessControl userAccessControl = builder.get(UserAccessControl.class);
        ProgramModeHolder programModeHolder = builder.get(ProgramModeHolder.class);
        MainPanel mainPanel = builder.get(MainPanel.class);
        SafetyLock safetyLock = builder.get(SafetyLock.class);
        assertEnabled(true, true, true);

        // Automatic mode locks EDIT_PROGRAM, while Open is gated by RUN_PROGRAM.
        userAccessControl.setOperationalMode(OperationalModeSource.UI, OperationalMode.AUTOMATIC);
        // Each triple reads New, Open, Save, in that order.
        assertEnabled(false, true, false);
        userAccessControl.setOperationalMode(OperationalModeSource.UI, OperationalMode.MANUAL);
        assertEnabled(true, true, true);

        onEdt(() -> programModeHolder.setMode(ProgramModeHolder.ProgramMode.Calibration));
        // In calibration New is off while Open and Save stay usable.
        assertEnabled(false, true, true);
        // Opens the Open popup so popup() below can find it showing.
        items(openButton);
        assertEquals(G5LookAndFeel.HEADER_BACKGROUND, popup(openButton).getComponent(0).getBackground());
        onEdt(() -> programModeHolder.setMode(ProgramModeHolder.ProgramMode.Editable));
        assertEnabled(true, true, true);

        // The program correction card, which is shown in calibration, restricts Save as well.
        onEdt(() -> mainPanel.switchTo(ProgramCorrectionPanel.class));
        assertEnabled(false, true, false);
        // With the run screen stacked on the correction card every button is off.
        onEdt(() -> mainPanel.stackCurrentCardAndSwitchTo(RunTab.class));
        assertEnabled(false, false, false);
        onEdt(() -> {
            mainPanel.resetAll();
            safetyLock.unlock();
        });
        // With cards reset, the unlocked safety lock alone keeps all three off; locking it enables
        // them again.
        assertEnabled(false, false, false);
        onEdt(safetyLock::lock);
        assertEnabled(true, true, true);
    }

    private void assertEnabled(boolean newEnabled, boolean openEnabled, boolean saveEnabled) throws Exception {
        // The notification is raised by hand, and the empty task lets its updates run before the
        // buttons are read.
        builder.get(PrivilegeChangeNotifier.class).notifyPrivilegeChanged();
        onEdt(() -> { });
        assertEquals(Arrays.asList(newEnabled, openEnabled, saveEnabled),
                Arrays.asList(newButton.isEnabled(), openButton.isEnabled(), saveButton.isEnabled()));
    }

    /**
     * Opens the button's popup and names its items; the popup stays open.
     */
    private List<String> items(JToggleButton button) throws Exception {
        onEdt(button::doClick);
        // The popup must hold menu items only, since each entry is cast to JMenuItem.
        return Arrays.stream(popup(button).getComponents()).map(item -> ((JMenuItem) item).getText()).collect(Collectors.toList());
    }

    private JPopupMenu popup(JToggleButton button) {
        // The popup's name is the action's InternalName value plus .popup; get() throws
        // NoSuchElementException when no window holds it showing.
        String name = button.getAction().getValue("InternalName") + ".popup";
        return Arrays.stream(Window.getWindows()).map(each -> find(each, JPopupMenu.class, popup -> name.equals(popup.getName()) && popup.isShowing()))
                .filter(popup -> popup != null).findFirst().get();
    }

    /**
     * Clicks the popup item of the button, choosing the file in the file dialog that it opens.
     */
    private void choose(JToggleButton button, String item, File file) throws Exception {
        items(button);
        // Without a file no chooser is expected, as for New Program.
        if (file != null) {
            // Set up before the item is clicked, since the click is what opens the chooser.
            answer(JFileChooser.class, chooser -> {
                chooser.setSelectedFile(file);
                chooser.approveSelection();
            });
        }
        onEdt(() -> find(popup(button), JMenuItem.class, each -> item.equals(each.getText())).doClick());
        // An empty task lets anything the click queued run before the caller checks.
        onEdt(() -> { });
    }
}
