/*
 * Toolbar action that asks the shared flip manager to navigate back when triggered; the
 * constructor gives it the exit icon, the toolbar function and the caller's internal button name.
 */
package com.ur.g5.action;

import com.ur.resources.ImageResource;
import com.ur.swing.AbstractActionDefinition;
import com.ur.swing.ActionDefinition;
import com.ur.swing.FlipManager;

import java.awt.event.ActionEvent;

public class NavigateBackAction extends AbstractActionDefinition {

    protected final FlipManager flipManager;

    public NavigateBackAction(FlipManager flipManager, String buttonName) {
        this.flipManager = flipManager;

        putValue(SMALL_ICON, ImageResource.applicationExit());
        putValue("Function", ActionDefinition.Function.TOOLBAR);
        putValue("InternalName", buttonName);
    }


    @Override
    public void actionPerformed(ActionEvent e) {
        flipManager.navigateBack();
    }
}
