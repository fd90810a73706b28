/*
 * Supplies the header-menu entry that shows G5InstallationTab, locked behind the installation
 * privilege, and switches its icon into a warning form. The icon is plain when the flag passed in
 * is true or when the system property com.ur.polyscope.disableheaderwarnings is "true"; otherwise
 * it is the warning icon. Two listeners, registered at construction, drive updates. A loaded
 * installation sets the icon from its TCPSettings payload flag and clears the tracked set. setIcon
 * calls made while the installation tab is the current card track which components show a
 * non-blank icon.
 */
package com.ur.g5.installation;

import com.ur.i18n.TextResource;
import com.ur.polyscope.installation.Installation;
import com.ur.polyscope.installation.InstallationComponentLookup;
import com.ur.polyscope.installation.InstallationStateListener;
import com.ur.polyscope.internaltcp.domain.TCPSettings;
import com.ur.polyscope.security.LockActionCreator;
import com.ur.polyscope.security.LockableRestrictedPoint;
import com.ur.polyscope.security.Privileges;
import com.ur.resources.ImageResource;
import com.ur.swing.ActionDefinition;
import com.ur.swing.InterceptableAction;
import com.ur.swing.ShowScreenActionImpl;
import com.ur.swing.card.ShowIconListener;
import com.ur.swing.extensible.Extension;
import com.ur.swing.extensible.MenuExtension;
import com.ur.util.event.EventManager;

import gui.main.MainView;

import java.awt.Component;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;

@Extension("HeaderMenu")
public class InstallationMenuExtension extends ShowScreenActionImpl implements InterceptableAction,
    MenuExtension, ShowIconListener {

    /**
     * Put under the "InternalName" key in create().
     */
    private static final String INSTALLATION_SCREEN = "installationScreen.HeaderMenu";

    private final TextResource textResource;
    private final LockActionCreator actionForPrivilegeDecorator;
    private final Privileges privilegeSite;
    /**
     * Components on the installation tab whose current icon is not blank; the icon stays in
     * warning form while this set is non-empty.
     */
    private Set<Component> componentsWithIcon = new HashSet<>();
    private final InstallationComponentLookup componentLookup;

    @Inject
    public InstallationMenuExtension(Privileges privilegeSite,
                                     TextResource textResource,
                                     LockActionCreator actionForPrivilegeDecorator,
                                     MainView flipManager,
                                     EventManager eventManager,
                                     InstallationComponentLookup componentLookup) {
        super(G5InstallationTab.class, flipManager);
        this.privilegeSite = privilegeSite;
        this.textResource = textResource;
        this.actionForPrivilegeDecorator = actionForPrivilegeDecorator;
        this.componentLookup = componentLookup;
        // Registered in the constructor, so events reach this object from construction on, even
        // before create() has run.
        eventManager.addStrongListener(ShowIconListener.class, this);
        eventManager.addStrongListener(InstallationStateListener.class, new InstallationStateListener.Template() {
            @Override
            public void installationLoaded(Installation installation) {
                // The payload flag of the loaded installation sets the icon, and the set is
                // emptied so that components collected before the load no longer count.
                updateForPayloadChange(installation.getComponent(TCPSettings.class).isToolPayloadSet());
                componentsWithIcon.clear();
            }
        });
    }

    @Override
    public MenuContribution create() {
        this.putValue(Action.NAME, textResource.tabInstallation());
        this.putValue(Action.SMALL_ICON, ImageResource.installationWhite());
        this.putValue("Function", ActionDefinition.Function.APPLICATION_HEADER);
        this.putValue("InternalName", INSTALLATION_SCREEN);
        this.putValue("HelpId", "gui:installation");
        // Replaces the plain icon put a few lines above whenever the current tool payload flag is
        // false and warnings are not disabled.
        updateForPayloadChange(componentLookup.getComponent(TCPSettings.class).isToolPayloadSet());
        // The menu gets the privilege-locked wrapper, not this action itself.
        final Action restrictedAction =
                actionForPrivilegeDecorator.lockWithPrivilege(this,
                        privilegeSite.getPrivilege(LockableRestrictedPoint.INSTALLATION));
        return MenuContribution.locateAfter(1000,
                new MenuContribution(restrictedAction, "navigation"));
    }

    private boolean isEmptyIcon(Icon icon) {
        // Only an ImageIcon whose description contains "blank" counts as blank; any other Icon
        // type counts as shown.
        return icon instanceof ImageIcon && ((ImageIcon) icon).getDescription().contains("blank");
    }

    @Override
    public void setIcon(Component component, Icon icon) {
        // Exact class comparison: calls made while another card, or a subclass of the tab, is
        // current leave the set and the icon untouched.
        if(getFlipManager().getCurrentCard().getClass() == getDestinationPanelType()) {
            if (isEmptyIcon(icon)) {
                componentsWithIcon.remove(component);
            } else {
                componentsWithIcon.add(component);
            }
            // An empty set is passed as "payload set". For example, with two components tracked,
            // one turning blank leaves one entry and the warning stays; when the second turns
            // blank the set empties and the plain icon returns.
            updateForPayloadChange(componentsWithIcon.isEmpty());
        }
    }

    private void updateForPayloadChange(boolean payloadSet) {
        // Read on every update, so a change to the property takes effect at the next update; a
        // missing value parses as false.
        final boolean disableWarning =
                Boolean.parseBoolean(System.getProperty("com.ur.polyscope.disableheaderwarnings", "false"));
        this.putValue(Action.SMALL_ICON,
                payloadSet || disableWarning ? ImageResource.installationWhite() : ImageResource.installationWhiteWarning());
    }
}
