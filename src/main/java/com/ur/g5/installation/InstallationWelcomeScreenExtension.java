/*
 * Supplies the welcome-screen entry that opens the installation tab, placed last among the
 * contributions. Its action comes from a provider set by setter injection after construction, so
 * create() depends on setActionProvider having run. Each create() call gets an action from the
 * provider, sets its label, icon, function, internal name and help id, and wraps it with the
 * installation privilege lock.
 */
package com.ur.g5.installation;

import com.ur.g5.G5TextResource;
import com.ur.g5.polyscope.WelcomeScreenExtension;
import com.ur.polyscope.security.LockActionCreator;
import com.ur.polyscope.security.LockableRestrictedPoint;
import com.ur.polyscope.security.Privileges;
import com.ur.resources.ImageResource;
import com.ur.swing.ActionDefinition;
import com.ur.swing.extensible.MenuExtension;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.swing.Action;

public class InstallationWelcomeScreenExtension implements WelcomeScreenExtension {

    public static final String INSTALLATION_BUTTON = "installation.WelcomeScreen";

    /**
     * Not final because it is filled by the injected setter; it is null between construction and
     * that call.
     */
    private Provider<ShowInstallationTabAction> actionProvider;
    private final Privileges privilegeSite;
    private final LockActionCreator actionForPrivilegeDecorator;
    private final G5TextResource textResource;

    @Inject
    public InstallationWelcomeScreenExtension(Privileges privilegeSite,
                                              LockActionCreator actionForPrivilegeDecorator,
                                              G5TextResource textResource) {

        this.privilegeSite = privilegeSite;
        this.actionForPrivilegeDecorator = actionForPrivilegeDecorator;
        this.textResource = textResource;
    }

    @Inject
    public void setActionProvider(final Provider<ShowInstallationTabAction> actionProvider) {
        this.actionProvider = actionProvider;
    }

    @Override
    public MenuExtension.MenuContribution create() {
        return MenuExtension.MenuContribution.locateLast(new MenuExtension.MenuContribution(createShowInstallationScreenAction()));
    }

    private Action createShowInstallationScreenAction() {
        // Each create() call takes its own action from the provider, and the values below are put
        // on that action.
        final ShowInstallationTabAction action = this.actionProvider.get();
        action.putValue(Action.NAME, textResource.configureInstallationAction());
        action.putValue(Action.SMALL_ICON, ImageResource.welcomeIcon03());
        action.putValue("Function", ActionDefinition.Function.APPLICATION_HEADER);
        action.putValue("InternalName", INSTALLATION_BUTTON);
        action.putValue("HelpId", "gui:installation");
        // The wrapper is returned, so the welcome screen gets the action already subject to the
        // installation privilege.
        return actionForPrivilegeDecorator.lockWithPrivilege(action,
                privilegeSite.getPrivilege(LockableRestrictedPoint.INSTALLATION));
    }
}
