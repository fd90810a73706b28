/*
 * Adds a program-correction action to the header menu that is visible only while the program mode
 * is Calibration, and recolours the header when that mode starts. create() builds the action and
 * setHeader() supplies the header. The mode listener registered in the constructor uses both
 * fields, so both must be set before the first mode change is delivered.
 */
package com.ur.g5.polyscope;

import com.ur.polyscope.program.ProgramModeHolder;
import com.ur.swing.extensible.ApplicationStateVisualization;
import com.ur.swing.extensible.Extension;
import com.ur.swing.extensible.MenuExtension;
import com.ur.swing.extensible.ViewLayout;
import com.ur.swing.g5.G5LookAndFeel;
import com.ur.util.event.EventManager;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.swing.Action;

@Extension("HeaderMenu")
@Singleton
public class CalibrationModeHandler implements MenuExtension, ApplicationStateVisualization {

    private HeaderActionFactory factory;
    private Action programCorrection;
    private ViewLayout headerMenu;

    @Inject
    public CalibrationModeHandler(final HeaderActionFactory factory, EventManager manager) {
        this.factory = factory;
        manager.addStrongListener(ProgramModeHolder.ProgramModeListener.class, programMode -> {
            boolean isCalibrationMode = programMode == ProgramModeHolder.ProgramMode.Calibration;
            // Only entering Calibration marks the action selected and swaps the header colours.
            // Leaving it merely hides the action. The Editable/ReadOnly handler restores the
            // normal header colours.
            if (isCalibrationMode) {
                programCorrection.putValue(Action.SELECTED_KEY, true);
                headerMenu.setBackground(G5LookAndFeel.SELECTED_HEADER_BACKGROUND);
                headerMenu.setSelectedColor(G5LookAndFeel.HEADER_BACKGROUND);
            }
            programCorrection.putValue("visible", isCalibrationMode);
        });
    }

    public MenuContribution create() {
        programCorrection = factory.createProgramCorrectionHeaderMenuAction();
        // Starts hidden until the mode listener reports Calibration.
        programCorrection.putValue("visible", false);
        return MenuContribution.locateBefore(-3000, new MenuContribution(programCorrection, "navigation"));
    }

    @Override
    public void setHeader(ViewLayout headerMenu) {
        this.headerMenu = headerMenu;
    }
}
