/*
 * Interceptable action that shows G5InstallationTab on the injected MainPanel; the welcome screen
 * gets it through a provider.
 */
package com.ur.g5.installation;

import com.ur.swing.InterceptableAction;
import com.ur.swing.ShowScreenActionImpl;

import gui.main.MainPanel;

import javax.inject.Inject;

public class ShowInstallationTabAction extends ShowScreenActionImpl implements InterceptableAction {

    @Inject
    public ShowInstallationTabAction(MainPanel flipManager) {
        super(G5InstallationTab.class, flipManager);
    }
}
