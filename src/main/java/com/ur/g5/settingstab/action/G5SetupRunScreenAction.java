/*
 * A show-screen action that flips to the G5SetupRunScreenTab screen, titled with the localized
 * run-screen settings text.
 */
package com.ur.g5.settingstab.action;

import com.ur.g5.G5TextResource;
import com.ur.g5.runscreen.G5SetupRunScreenTab;
import com.ur.polyscope.settings.SetupPanel;
import com.ur.swing.FlipManager;
import com.ur.swing.ShowScreenActionImpl;

import javax.swing.AbstractAction;

/**
 * Action to go to run screen setup.
 * 
 */
public class G5SetupRunScreenAction extends ShowScreenActionImpl {

    public G5SetupRunScreenAction(final FlipManager flipManager, final G5TextResource textResource) {
        super(G5SetupRunScreenTab.class, flipManager);
        putValue(AbstractAction.NAME, textResource.runScreenSettings());
        // InternalName is the same key that SectionAction reads when it tags icon labels for its
        // layers.
        putValue("InternalName", SetupPanel.RUN_SCREEN_SETUP);
    }
}
