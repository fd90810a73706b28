package com.ur.g5.polyscope;

import com.ur.g5.G5TextResource;
import com.ur.polyscope.program.ProgramModeHolder;
import com.ur.polyscope.safety.remotecontrol.RemoteControl;
import com.ur.polyscope.safety.remotecontrol.RemoteControlListener;
import com.ur.polyscope.safety.remotecontrol.RemoteControlSettings;
import com.ur.polyscope.safety.remotecontrol.ui.OperationalModeTooltip;
import com.ur.polyscope.safety.remotecontrol.ui.RemoteControlProfileButtonManager;
import com.ur.polyscope.safety.remotecontrol.ui.SetupRemoteControlListener;
import com.ur.polyscope.security.AccessControlStateListener;
import com.ur.polyscope.security.OperationalModeSource;
import com.ur.polyscope.security.PasswordManager;
import com.ur.polyscope.security.PasswordUpdateListener;
import com.ur.polyscope.security.PrivilegeRestriction;
import com.ur.polyscope.security.UserAccessControl;
import com.ur.polyscope.security.UserAccessState;
import com.ur.swing.ActionDefinition;
import com.ur.swing.BindingRegistration;
import com.ur.swing.SwingUtil;
import com.ur.swing.TooltipFactory;
import com.ur.swing.WidgetFactory;
import com.ur.swing.extensible.Extension;
import com.ur.swing.extensible.MenuExtension;
import com.ur.swing.g5.G5LookAndFeel;
import com.ur.util.event.EventManager;
import com.ur.view.constants.dev.OperationalMode;
import com.ur.view.help.HelpLoader;

import gui.main.MainPanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.EnumMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Factory that returns the header Switch User Button.
 */
@Singleton
@Extension("HeaderMenu")
public class SwitchUserButtonFactory implements MenuExtension, PrivilegeRestriction {

    private final Provider<SwitchUserAction> switchUserActionProvider;
    private final WidgetFactory widgetFactory;
    private final MenuContributionActionDecorator menuContributionActionDecorator;
    private final MainPanel mainPanel;

    /**
     * Construct the factory.
     *
     * @param switchUserActionProvider  Provider for the global switch user action used by the button.
     * @param widgetFactory             Factory for widgets.
     * @param menuContributionActionDecorator Decorator for menu contribution actions.
     * @param mainPanel the MainPanel giving access to the PaneSwitchSupport which can be used to lock the celebrity header button
     */
    @Inject
    SwitchUserButtonFactory(
            Provider<SwitchUserAction> switchUserActionProvider,
            WidgetFactory widgetFactory,
            MenuContributionActionDecorator menuContributionActionDecorator,
            MainPanel mainPanel) {
        this.switchUserActionProvider = switchUserActionProvider;
        this.widgetFactory = widgetFactory;
        this.menuContributionActionDecorator = menuContributionActionDecorator;
        this.mainPanel = mainPanel;
    }

    @Override
    public MenuContribution create() {
        // The provider hands out the one action that is also bound as OperationalModeTooltip, so
        // its tooltips reach this button.
        SwitchUserAction switchUserAction = switchUserActionProvider.get();
        menuContributionActionDecorator.addFamilyMember(switchUserAction);

        return new MenuContribution(switchUserAction) {
            @Override
            public JComponent createComponent(Action action) {
                // The decorator receives this factory as the PrivilegeRestriction, so
                // isRestrictedIn below decides when the button is restricted.
                Action decoratedAction = menuContributionActionDecorator.decorate(action, SwitchUserButtonFactory.this);
                JButton button = widgetFactory.createButton(decoratedAction);
                // The header button has a fixed 64 x 64 pixel preferred size.
                button.setPreferredSize(new Dimension(64, 64));
                // This must run before the button is used. It sets the component that update() and
                // the tooltips dereference, and the first call registers the listeners that call
                // update(). Each rebuild of the header calls it again with its new button.
                switchUserAction.setPopupMenuComponent(button);
                return button;
            }
        };
    }

    /**
     * The button is restricted as long as any card stack is non-empty, whatever the access state
     * is.
     */
    @Override
    public boolean isRestrictedIn(UserAccessState userAccessState) {
        // Disable the celebrity menu button if any card stack has started an operation that has locked the celebrity button
        return !mainPanel.getSwitchSupport().isAllCardStacksEmpty();
    }

    /**
     * Global action performed when the user wants to switch to another access level.
     */
    @Singleton
    public static class SwitchUserAction extends MenuExtension.AbstractOverlayAction implements OperationalModeTooltip {

        /**
         * Only AUTOMATIC and MANUAL are put here. updateComponent looks up the current mode in
         * this map whenever a mode source is set and no remote control is active.
         */
        private final Map<OperationalMode, SwitchToOperationalModeAction> operationalModeMap = new EnumMap<>(OperationalMode.class);
        private final G5TextResource textResource;
        private final EventManager eventManager;
        private final UserAccessControl userAccessControl;
        private final RemoteControlSettings remoteControlSettings;
        private final RemoteControl remoteControl;
        private final PasswordManager passwordManager;
        private final RemoteControlProfileButtonManager remoteControlProfileButtonManager;
        private final TooltipFactory tooltipFactory;
        private final JMenuItem automaticProfileItem;
        private final JMenuItem manualProfileItem;
        private JButton component;
        private JPopupMenu popupMenu;

        private BindingRegistration messageRegistration = BindingRegistration.NULL_REGISTRATION;

        /**
         * Construct the action.
         *
         * @param widgetFactory The widget creator.
         * @param textResource The text resource.
         * @param eventManager The global event manager.
         * @param userAccessControl The UserAccessControl for the current user state.
         * @param remoteControlSettings The settings for remote control
         * @param remoteControl The remote control state holder
         * @param automaticProfileAction The automatic profile action.
         * @param manualProfileAction The manual profile action.
         * @param passwordManager The PasswordManager used to check if a password has changed.
         * @param remoteControlProfileButtonManager The RemoteControlProfileButtonManager.
         * @param tooltipFactory The screen tooltip builder.
         */
        @Inject
        SwitchUserAction(
                WidgetFactory widgetFactory,
                G5TextResource textResource,
                EventManager eventManager,
                UserAccessControl userAccessControl,
                RemoteControlSettings remoteControlSettings,
                RemoteControl remoteControl,
                SwitchToAutomaticProfileAction automaticProfileAction,
                SwitchToManualProfileAction manualProfileAction,
                PasswordManager passwordManager,
                RemoteControlProfileButtonManager remoteControlProfileButtonManager,
                TooltipFactory tooltipFactory) {
            this.textResource = textResource;
            this.eventManager = eventManager;
            this.userAccessControl = userAccessControl;
            this.remoteControlSettings = remoteControlSettings;
            this.remoteControl = remoteControl;
            this.passwordManager = passwordManager;
            this.remoteControlProfileButtonManager = remoteControlProfileButtonManager;
            this.tooltipFactory = tooltipFactory;

            operationalModeMap.put(OperationalMode.AUTOMATIC, automaticProfileAction);
            operationalModeMap.put(OperationalMode.MANUAL, manualProfileAction);

            automaticProfileItem = widgetFactory.createMenuButton(automaticProfileAction);
            manualProfileItem = widgetFactory.createMenuButton(manualProfileAction);

            // These refresh the header whenever either action's large icon changes, because the
            // header copies that icon instead of sharing the action.
            manualProfileAction.addPropertyChangeListener(new UpdateIconPropertyChangeListener());
            automaticProfileAction.addPropertyChangeListener(new UpdateIconPropertyChangeListener());

            putValue("InternalName", "operationalMode.HeaderMenu");
            putValue("Function", ActionDefinition.Function.APPLICATION_HEADER);
        }

        /**
         * Defines the Component that is used to display this action.
         *
         * @param component the JComponent with which this action shall be identified.
         */
        void setPopupMenuComponent(JButton component) {

            // The listeners below reach the newest button and popup through the fields, so they
            // are registered by the first call only.
            boolean listenersRegistered = this.component != null;
            this.component = component;

            popupMenu = new JPopupMenu();
            popupMenu.setName("operationalMode.HeaderMenu.popup");

            // The two profile items come first. The remote-control items are appended after them
            // by populate().
            popupMenu.add(automaticProfileItem);
            popupMenu.add(manualProfileItem);
            popupMenu.addPopupMenuListener(this);

            remoteControlProfileButtonManager.populate(popupMenu);
            // pack() runs after every item has been added, so the preferred width used to place
            // the popup includes all of them.
            popupMenu.pack();

            component.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    // Clicks are ignored while the action is disabled, for example while it is
                    // restricted.
                    if (!isEnabled()) {
                        return;
                    }
                    // A click on the button toggles the popup: it closes an open popup or opens a
                    // closed one.
                    if (popupMenu.isVisible()) {
                        popupMenu.setVisible(false);
                    } else {
                        Component invoker = e.getComponent();
                        // This aligns the popup's right edge with the button's right edge and
                        // places it just below the button. For example, a 64 px button and a 200
                        // px popup give x = 64 - 200 = -136, so the popup extends to the left.
                        popupMenu.show(invoker, invoker.getWidth() - popupMenu.getPreferredSize().width, invoker.getHeight());
                    }
                }
            });

            // This is the initial sync. Remote control counts as active when filtering is off, and
            // every listener below derives the flag the same way.
            update(userAccessControl.getCurrentState(), !remoteControl.isFiltering());
            if (listenersRegistered) {
                return;
            }

            eventManager.addStrongListener(ProgramModeHolder.ProgramModeListener.class, new ProgramModeHolder.ProgramModeListener() {
                @Override
                public void changedMode(ProgramModeHolder.ProgramMode newMode) {
                    // Calibration mode uses the plain header background. Every other program mode
                    // uses the selected background.
                    if (newMode == ProgramModeHolder.ProgramMode.Calibration) {
                        setColor(G5LookAndFeel.HEADER_BACKGROUND);
                    } else {
                        setColor(G5LookAndFeel.SELECTED_HEADER_BACKGROUND);
                    }
                }

                private void setColor(Color color) {
                    // Only JMenuItem children are recoloured. The 2 px border uses the same
                    // colour.
                    for (Component c : popupMenu.getComponents()) {
                        if (c instanceof JMenuItem) {
                            c.setBackground(color);
                        }
                    }
                    popupMenu.setBorder(BorderFactory.createLineBorder(color, 2));
                }

            });

            eventManager.addStrongListener(AccessControlStateListener.class, new HeaderAccessControlStateListener());
            eventManager.addStrongListener(PasswordUpdateListener.class, new PasswordChangedListener(passwordManager));
            eventManager.addStrongListener(RemoteControlListener.class, new HeaderRemoteControlListener());
            eventManager.addStrongListener(SetupRemoteControlListener.class, new HeaderSetupRemoteControlListener());
        }

        /**
         * Does nothing; the popup is opened by the mouse listener on the component.
         */
        @Override
        public void actionPerformed(ActionEvent e) {
        }

        /**
         * Updates the button to reflect the {@code currentState} and {@code isRemoteControl}.
         *
         * @param currentState the current active state.
         * @param isRemoteControl true if remote control is active.
         */
        private void update(UserAccessState currentState, boolean isRemoteControl) {
            updateComponent(currentState, isRemoteControl);

            // Update the visibility of the switch to operational mode menu items.
            boolean hasOperationalModeSource = currentState.getOperationalModeSource() != OperationalModeSource.NONE;
            // Each item offers only the opposite mode. Both items are hidden when there is no mode
            // source, when remote control is active, or when the mode is neither AUTOMATIC nor
            // MANUAL.
            automaticProfileItem.setVisible(hasOperationalModeSource && !isRemoteControl && currentState.getOperationalMode() == OperationalMode.MANUAL);
            manualProfileItem.setVisible(hasOperationalModeSource && !isRemoteControl && currentState.getOperationalMode() == OperationalMode.AUTOMATIC);

            // Update the visibility of the remote control items.
            remoteControlProfileButtonManager.updateButtonsVisibility(isRemoteControl);
        }

        /**
         * Updates the icon and text of the component to reflect {@code currentState} and {@code isRemoteControl}.
         *
         * @param currentState the current active state.
         * @param isRemoteControl true if remote control is active.
         */
        private void updateComponent(UserAccessState currentState, boolean isRemoteControl) {
            boolean hasOperationalModeSource = currentState.getOperationalModeSource() != OperationalModeSource.NONE;
            // The button is hidden entirely only when there is no mode source and the remote
            // control feature is disabled.
            component.setVisible(hasOperationalModeSource || remoteControlSettings.isRemoteControlEnabled());
            if (hasOperationalModeSource && !isRemoteControl) {
                OperationalMode operationalMode = currentState.getOperationalMode();
                // The map is keyed by target mode, so the button shows the icon and name of the
                // action that switches to the mode that is already active.
                SwitchToOperationalModeAction operationalModeAction = operationalModeMap.get(operationalMode);
                Icon icon = (Icon) operationalModeAction.getValue(Action.LARGE_ICON_KEY);
                String title = (String) operationalModeAction.getValue(Action.NAME);
                component.setIcon(icon);
                component.setText(title);
                putValue("HelpId", "gui:operational_modes");
                HelpLoader.updatePairInHelpMap(component, component, "gui:operational_modes");
            } else {
                // Without a mode source, or while remote control is active, the remote-control
                // manager decides how the button looks.
                remoteControlProfileButtonManager.update(component, isRemoteControl);

                // Set the help hint to the "setup panel" from enable remote control.
                putValue("HelpId", "gui:enableremotecontrol.setuppanel");
                HelpLoader.updatePairInHelpMap(component, component, "gui:enableremotecontrol.setuppanel");
            }
        }

        /**
         * Shows a tooltip upon the component, with information about the user state.
         *
         * @param message the message.
         */
        @Override
        public void showTooltip(String message) {
            // The button is enabled temporarily so the tooltip appears even when the button is
            // disabled. Its previous enabled state is restored afterwards.
            boolean wasEnabled = component.isEnabled();
            component.setEnabled(true);
            // Any earlier tooltip from this method is removed first, so at most one is registered
            // at a time.
            messageRegistration.removeRegistration();
            messageRegistration = tooltipFactory.showInformationTooltipCloseAnyClick(component, message);
            component.setEnabled(wasEnabled);
        }

        /**
         * AccessControlStateListener to keep track of current access level.
         */
        private class HeaderAccessControlStateListener implements AccessControlStateListener {

            @Override
            public void accessControlStateChanged(UserAccessState oldControlState, UserAccessState newControlState) {
                // The new state comes from the event, but the remote-control flag is read only
                // when the deferred task runs.
                SwingUtil.invokeLater(() -> update(newControlState, !remoteControl.isFiltering()));
            }

        }

        /**
         * PasswordUpdateListener to keep track of when a new profile mode password has been set.
         */
        private class PasswordChangedListener implements PasswordUpdateListener {
            private final PasswordManager passwordManager;

            /**
             * Construct the listener.
             *
             * @param passwordManager The passwordManager used to check if a password has changed.
             */
            PasswordChangedListener(PasswordManager passwordManager) {
                this.passwordManager = passwordManager;
            }

            @Override
            public void onPasswordUpdate(final PasswordManager.Lock lock) {
                // Only the GENERAL lock matters here, and only when it is now locked. Unlocking
                // shows nothing.
                if (lock == PasswordManager.Lock.GENERAL) {
                    if (passwordManager.isLocked(lock)) {
                        SwingUtil.invokeLater(() -> {
                            // Enable the button while showing the tooltip to ensure the tooltip is visible.
                            // Change the button back to its previous enabled state afterwards.
                            boolean wasEnabled = component.isEnabled();
                            component.setEnabled(true);
                            // The button is made visible even if update() had hidden it, and it
                            // stays visible until the next update().
                            component.setVisible(true);
                            tooltipFactory.showTitledInformationTooltipCloseOnlyOnClick(
                                    component,
                                    textResource.operationalModePasswordSet(),
                                    textResource.howToSwitchProfileMode());
                            component.setEnabled(wasEnabled);
                        });
                    }
                }
            }
        }

        /**
         * RemoteControlListener to keep track of when remote control has been connected/disconnected.
         */
        private class HeaderRemoteControlListener implements RemoteControlListener {
            @Override
            public void remoteControlStateChanged(boolean isRemoteControl) {
                // The remote-control flag comes from the event, but the access state is read again
                // when the deferred task runs.
                SwingUtil.invokeLater(() -> update(userAccessControl.getCurrentState(), isRemoteControl));
            }
        }

        /**
         * SetupRemoteControlListener to keep track of when remote control has been setup/disabled.
         */
        private class HeaderSetupRemoteControlListener implements SetupRemoteControlListener {
            @Override
            public void remoteControlSetupChanged(boolean isFeatureEnabled) {
                // isFeatureEnabled is not used directly. update() reads the enabled setting
                // through remoteControlSettings instead.
                SwingUtil.invokeLater(() -> update(userAccessControl.getCurrentState(), !remoteControl.isFiltering()));
            }
        }

        /**
         * Changes the icon in the header if the underlying icon for either the manual or the automatic action has been modified.
         */
        private class UpdateIconPropertyChangeListener implements PropertyChangeListener {

            @Override
            public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
                String propertyName = propertyChangeEvent.getPropertyName();
                // Only large-icon changes trigger a refresh. A change to an action's name does not
                // update the header text until some other update runs.
                if (propertyName.equals(Action.LARGE_ICON_KEY)) {
                    SwingUtil.invokeLater(() -> update(userAccessControl.getCurrentState(), !remoteControl.isFiltering()));
                }
            }
        }
    }
}
