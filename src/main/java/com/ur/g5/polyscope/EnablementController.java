/*
 * Base for the per-operational-mode footer policies. Subclasses decide which controls to request
 * when a card is selected, using the shared controls site and a test that matches the panel class
 * against the move screens allowed to show the speed slider.
 */
package com.ur.g5.polyscope;

import com.ur.lang.ClassUtils;
import com.ur.move.MoveTab;
import com.ur.move.automove.AutoMoveTab;
import com.ur.polyscope.viewfacade.footercontrols.ControlsSite;
import com.ur.swing.CardPanel;

abstract class EnablementController {

    private static final Class[] ENABLED_SLIDER_SCREEN_CLASSES = {
                     MoveTab.class,
                     AutoMoveTab.class
             };
    protected final ControlsSite controlsSite;

    public EnablementController(ControlsSite controlsSite) {
        this.controlsSite = controlsSite;
    }

    boolean shouldEnableSlider(Class<? extends CardPanel> panel) {
        return ClassUtils.isAssignableFromAny(panel, ENABLED_SLIDER_SCREEN_CLASSES);
    }

    abstract void cardSelected(Class<? extends CardPanel> panel, boolean stackEmpty);

}
