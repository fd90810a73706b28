/*
 * Chooses which footer controls to request from ControlsSite when a card is selected. With a
 * non-empty card stack it requests only the speed slider, when shouldEnableSlider allows it, and
 * otherwise no controls. With an empty stack it requests no controls for the listed
 * program-correction screens, and otherwise requests the simulation switch, the speed slider and
 * the play and stop buttons.
 */
package com.ur.g5.polyscope;

import com.ur.lang.ClassUtils;
import com.ur.polyscope.calibration.programcorrection.NotAWaypointCard;
import com.ur.polyscope.calibration.programcorrection.ProgramTransKeyPairCard;
import com.ur.polyscope.calibration.programcorrection.ProgramTransNodeTab;
import com.ur.polyscope.calibration.programcorrection.ProgramTransProgramCard;
import com.ur.polyscope.calibration.programcorrection.ProgramTransSettingsAndOverviewTab;
import com.ur.polyscope.viewfacade.footercontrols.ControlsSite;
import com.ur.swing.CardPanel;

import javax.inject.Inject;

public class ManualEnablementController extends EnablementController {

    /**
     * Matched by assignability, so subclasses of these screens also get an empty footer.
     */
    private static final Class[] DISABLED_FOOTER_SCREEN_CLASSES = {
            ProgramTransSettingsAndOverviewTab.class,
            ProgramTransNodeTab.class,
            ProgramTransProgramCard.class,
            NotAWaypointCard.class,
            ProgramTransKeyPairCard.class

    };

    @Inject
    public ManualEnablementController(ControlsSite controlsSite) {
        super(controlsSite);
    }

    @Override
    public void cardSelected(Class<? extends CardPanel> panel, boolean stackEmpty) {
        boolean isInWorkFlow = !stackEmpty;

        if(isInWorkFlow) {
            if (shouldEnableSlider(panel)){
                controlsSite.requestControls(ControlsSite.DashboardOptions.SPEED_SLIDER);
            } else {
                // Calling requestControls with no arguments requests no footer controls.
                controlsSite.requestControls();
            }
        } else {
            if(shouldDisableFooter(panel)){
                controlsSite.requestControls();
            } else {
                controlsSite.requestControls(
                        ControlsSite.DashboardOptions.SIMULATION_MODE_SWITCH,
                        ControlsSite.DashboardOptions.SPEED_SLIDER,
                        ControlsSite.DashboardOptions.PLAY_STOP_BUTTONS
                );
            }
        }
    }
    
    private boolean shouldDisableFooter(Class<? extends CardPanel> panel) {
        return  ClassUtils.isAssignableFromAny(panel, DISABLED_FOOTER_SCREEN_CLASSES);
    }

}
