/*
 * Chooses the footer controls for automatic operational mode from two inputs: whether a workflow
 * is active, meaning the card stack is not empty, and the run-screen speed-slider setting. Inside
 * a workflow only the move screens can get the slider, and play/stop buttons are offered only
 * outside a workflow.
 */
package com.ur.g5.polyscope;

import com.ur.g5.runscreen.RunScreenSettings;
import com.ur.polyscope.viewfacade.footercontrols.ControlsSite;
import com.ur.swing.CardPanel;

import javax.inject.Inject;

public class AutomaticEnablementController extends EnablementController {
    private RunScreenSettings settings;

    @Inject
    public AutomaticEnablementController(ControlsSite controlsSite, RunScreenSettings settings) {
        super(controlsSite);
        this.settings = settings;
    }

    @Override
    public void cardSelected(final Class<? extends CardPanel> panel, final boolean stackEmpty) {
        boolean isInWorkFlow = !stackEmpty;
        boolean speedSliderRequested = settings.isShowSpeedSliderOnRunscreenEnabled();
        // The four cases are as follows. A workflow with the slider setting gives the slider on
        // move screens and nothing elsewhere. A workflow alone gives nothing. Outside a workflow,
        // play/stop comes with the slider if the setting is on, or with full speed if it is off.
        if (isInWorkFlow && speedSliderRequested) {
            if (shouldEnableSlider(panel)) {
                controlsSite.requestControls(ControlsSite.DashboardOptions.SPEED_SLIDER);
            } else {
                controlsSite.requestControls();
            }
        } else if (isInWorkFlow) {
            controlsSite.requestControls();
        } else if (speedSliderRequested) {
            controlsSite.requestControls(ControlsSite.DashboardOptions.SPEED_SLIDER, ControlsSite.DashboardOptions.PLAY_STOP_BUTTONS);
        } else {
            controlsSite.requestControls(ControlsSite.DashboardOptions.PLAY_STOP_BUTTONS, ControlsSite.DashboardOptions.FULL_SPEED);
        }
    }
}
