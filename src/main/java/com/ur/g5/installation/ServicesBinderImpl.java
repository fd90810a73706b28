/*
 * Registers this module's bindings with the injection binder and sets up a shared flip manager at
 * load time. bind maps service interfaces to their G5 implementations, registers
 * G5InstallationTab's extension points and adds the menu, welcome-screen and card-panel
 * contributions to their extension points. load fetches the MainPanel from the builder and stores
 * it statically on InstallationFilePersistence.
 */
package com.ur.g5.installation;

import com.ur.g5.installation.action.G5InstallationShowIcon;
import com.ur.g5.installation.action.InstallationActionFactoryImpl;
import com.ur.g5.installation.action.InstallationFilePersistenceImpl;
import com.ur.g5.polyscope.WelcomeScreenExtension;
import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.polyscope.viewfacade.lang.ShowIcon;
import com.ur.swing.CardPanelMappedContribution;
import com.ur.swing.extensible.ExtensionPointServiceBinder;
import com.ur.swing.extensible.MenuExtension;
import com.ur.view.polyscope.persistence.installation.InstallationFilePersistence;

import gui.main.MainPanel;
import gui.polyscope.InstallationTreeSelector;
import gui.polyscope.setup.NewInstallationCreator;

public class ServicesBinderImpl  implements ServicesBinder {
    @Override
    public void bind(final Binder binder) {
        binder.bindClass(ShowIcon.class, G5InstallationShowIcon.class);
        binder.bindClass(InstallationActionFactory.class, InstallationActionFactoryImpl.class);
        ExtensionPointServiceBinder.registerExtensionPoints(binder, G5InstallationTab.class);
        binder.bindClass(InstallationFilePersistence.class, InstallationFilePersistenceImpl.class);
        // Any request for NewInstallationCreator is served by G5NewInstallationCreator, including
        // its safety-keeping path.
        binder.bindClass(NewInstallationCreator.class, G5NewInstallationCreator.class);
        // The installation tab itself is bound as the tree selector, so requests for that
        // interface are served by G5InstallationTab.
        binder.bindClass(InstallationTreeSelector.class, G5InstallationTab.class);

        // Contributes to an extension point rather than replacing a binding, so other
        // MenuExtension implementations can be registered alongside this one.
        binder.bindToExtensionPoint(MenuExtension.class, InstallationMenuExtension.class);
        binder.bindToExtensionPoint(WelcomeScreenExtension.class, InstallationWelcomeScreenExtension.class);
        binder.bindToExtensionPoint(CardPanelMappedContribution.class, InstallationCardPanelMappedContribution.class);
    }

    /**
     * The installation file actions share one static flip manager: the main panel, which shows
     * G5InstallationTab.
     */
    @Override
    public void load(Builder builder) {
        InstallationFilePersistence.setFlipManager(builder.get(MainPanel.class));
    }
}
