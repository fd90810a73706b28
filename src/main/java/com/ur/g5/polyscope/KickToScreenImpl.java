/*
 * Resets the main panel and switches it to the run screen or the robot initialization screen. The
 * kicking flag drops a kick requested while another is still resetting or switching on the same
 * call path, and the finally block clears it even if either step throws.
 */
package com.ur.g5.polyscope;

import com.ur.polyscope.oldinitializerobot.RobotInitializationPanel;
import com.ur.polyscope.security.KickToScreen;

import gui.main.MainPanel;
import gui.polyscope.RunTab;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class KickToScreenImpl implements KickToScreen  {
    private boolean kicking = false;
    private Provider<MainPanel> mainPanelProvider;


    @Inject
    public KickToScreenImpl(Provider<MainPanel> mainPanelProvider) {
        this.mainPanelProvider = mainPanelProvider;
    }

    public void kickToRunScreen(){
        kick(RunTab.class);
    }

    @Override
    public void kickToInitScreen() {
        kick(RobotInitializationPanel.class);
    }

    private void kick(Class screen) {
        if(!kicking){
            try {
                kicking = true;
                // The provider is asked for the MainPanel on every kick rather than once at
                // construction.
                mainPanelProvider.get().resetAll();
                mainPanelProvider.get().switchTo(screen);
            } finally {
                kicking = false;
            }
        }
    }
}
