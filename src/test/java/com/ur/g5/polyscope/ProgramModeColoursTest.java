/*
 * Tests that the program mode held by ProgramModeHolder follows the operational mode set through
 * UserAccessControl, that calibration mode survives a switch to manual, and that HeaderMenu
 * colours and shows its buttons to match. A listener records every mode change, so the final list
 * checks both the order of changes and that nothing else fired. The finally block clears the
 * development property and returns to manual mode even when an assertion fails.
 */
package com.ur.g5.polyscope;

import static com.ur.g5.polyscope.HeaderNavigationTest.button;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ur.g5.TestProgram;
import com.ur.injection.Builder;
import com.ur.polyscope.program.ProgramModeHolder;
import com.ur.polyscope.program.ProgramModeHolder.ProgramMode;
import com.ur.polyscope.security.OperationalModeSource;
import com.ur.polyscope.security.UserAccessControl;
import com.ur.swing.SwingWidgetFactory;
import com.ur.swing.g5.G5LookAndFeel;
import com.ur.util.event.EventManager;
import com.ur.view.constants.dev.OperationalMode;

import gui.main.MainPanel;
import gui.polyscope.RunTab;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class ProgramModeColoursTest {

    @Test
    public void theProgramModeFollowsTheOperationalModeKeepsCalibrationAndColoursTheHeader() throws Exception {
        Builder builder = TestProgram.start();
        ProgramModeHolder modes = builder.get(ProgramModeHolder.class);
        HeaderMenu header = builder.get(HeaderMenu.class);
        UserAccessControl access = builder.get(UserAccessControl.class);
        List<ProgramMode> heard = new ArrayList<>();
        // Records each mode the holder announces, in order.
        builder.get(EventManager.class).addStrongListener(ProgramModeHolder.ProgramModeListener.class, heard::add);
        assertEquals(ProgramMode.Editable, modes.getMode());
        // In editable mode the run screen button's header colour is the selected background.
        assertEquals(G5LookAndFeel.SELECTED_HEADER_BACKGROUND, selectedColour(header));
        try {
            // Automatic mode makes the program read-only.
            SwingUtilities.invokeAndWait(() -> access.setOperationalMode(OperationalModeSource.UI, OperationalMode.AUTOMATIC));
            assertEquals(ProgramMode.ReadOnly, modes.getMode());

            SwingUtilities.invokeAndWait(() -> modes.setMode(ProgramMode.Calibration));
            // Calibration set just before is not replaced by the switch to manual, so the listener
            // hears nothing from this step.
            SwingUtilities.invokeAndWait(() -> access.setOperationalMode(OperationalModeSource.UI, OperationalMode.MANUAL));
            assertEquals(ProgramMode.Calibration, modes.getMode());
            // In calibration the colours swap: the header itself takes the selected background and
            // the run screen button gets the plain one. The correction screen button replaces the
            // run screen button.
            assertEquals(G5LookAndFeel.SELECTED_HEADER_BACKGROUND, header.getBackground());
            assertEquals(G5LookAndFeel.HEADER_BACKGROUND, selectedColour(header));
            assertTrue(button(header, "programCorrectionScreen.HeaderMenu").isVisible());
            assertFalse(button(header, HeaderMenu.RUN_SCREEN).isVisible());

            // Whoever leaves calibration gives up the mode; the next card change brings back the operational mode's.
            SwingUtilities.invokeAndWait(() -> modes.setMode(ProgramMode.Unknown));
            // The card change brings back manual mode's editable program mode.
            SwingUtilities.invokeAndWait(() -> builder.get(MainPanel.class).switchTo(RunTab.class));
            // ReadOnly came from automatic, Calibration and Unknown from the two setMode calls,
            // and Editable from the card change. No entry came from the switch to manual.
            assertEquals(List.of(ProgramMode.ReadOnly, ProgramMode.Calibration, ProgramMode.Unknown, ProgramMode.Editable), heard);
            assertEquals(G5LookAndFeel.HEADER_BACKGROUND, header.getBackground());
            assertEquals(G5LookAndFeel.SELECTED_HEADER_BACKGROUND, selectedColour(header));
            assertFalse(button(header, "programCorrectionScreen.HeaderMenu").isVisible());
            assertTrue(button(header, HeaderMenu.RUN_SCREEN).isVisible());

            // With this property set, automatic mode paints the run screen button's header colour
            // red.
            System.setProperty("g5.development", "true");
            SwingUtilities.invokeAndWait(() -> access.setOperationalMode(OperationalModeSource.UI, OperationalMode.AUTOMATIC));
            assertEquals(Color.RED, selectedColour(header));
        } finally {
            System.clearProperty("g5.development");
            // Leaves the access control in manual mode for whatever runs next.
            access.setOperationalMode(OperationalModeSource.UI, OperationalMode.MANUAL);
        }
    }

    private static Color selectedColour(HeaderMenu header) {
        // Reads the colour from the run screen button's UI, which must be a
        // ToggleButtonLookAndFeelUI or the cast fails.
        return ((SwingWidgetFactory.ToggleButtonLookAndFeelUI) button(header, HeaderMenu.RUN_SCREEN).getUI()).getApplicationHeaderColor();
    }
}
