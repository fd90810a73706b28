/*
 * Acts as the application header: a singleton GridBag panel holding navigation toggle buttons, an
 * active program and installation display between two stretchable gaps, and status items. The
 * constructor seeds program, move and IO navigation contributions but only lays out the gaps and
 * display; the buttons appear once addMenuItem rebuilds the panel. Each addMenuItem call files the
 * new contribution as navigation or status, re-sorts both lists by priority and rebuilds every
 * child from scratch, resetting the shared column counter used by nextItem and nextGap. The
 * constructor also subscribes to robot mode updates and registers a card listener that triggers
 * privilege change notifications.
 */
package com.ur.g5.polyscope;

import com.ur.g5.polyscope.programandinstallation.infrastructure.ActiveProgramAndInstallationDisplay;
import com.ur.lang.react.Consumer;
import com.ur.lang.react.Recipe;
import com.ur.monitor.Source;
import com.ur.monitor.model.RobotMode;
import com.ur.polyscope.security.KickToScreen;
import com.ur.polyscope.security.PrivilegeRestriction;
import com.ur.polyscope.security.UserAccessState;
import com.ur.polyscope.viewfacade.security.PrivilegeChangeNotifier;
import com.ur.swing.CardChangedListener;
import com.ur.swing.CardPanel;
import com.ur.swing.ShowScreenActionImpl;
import com.ur.swing.SwingWidgetFactory;
import com.ur.swing.ViewContext;
import com.ur.swing.WidgetFactory;
import com.ur.swing.extensible.AddLayer;
import com.ur.swing.extensible.ApplicationStateVisualization;
import com.ur.swing.extensible.Extension;
import com.ur.swing.extensible.ExtensionPoint;
import com.ur.swing.extensible.HeaderExtension;
import com.ur.swing.extensible.Layer;
import com.ur.swing.extensible.Menu;
import com.ur.swing.extensible.MenuExtension;
import com.ur.swing.extensible.ViewLayout;
import com.ur.swing.g5.G5LookAndFeel;
import com.ur.util.ArrayUtils;
import com.ur.view.constants.dev.SafetyMode;

import gui.main.MainView;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

@Singleton
@Extension("PolyScope")
@ExtensionPoint("HeaderMenu")
public class HeaderMenu extends JPanel implements HeaderExtension, Menu, PrivilegeRestriction, AddLayer, ViewLayout {

    public static final String RUN_SCREEN = "runScreen.HeaderMenu";
    public static final String SETTINGS_SCREEN = "settingsScreen.HeaderMenu";
    public static final String INSTALLATION_SCREEN = "installationScreen.HeaderMenu";
    public static final String PROGRAM_SCREEN = "programScreen.HeaderMenu";
    public static final String MOVE_SCREEN =  "moveScreen.HeaderMenu";
    public static final String IO_SCREEN = "ioScreen.HeaderMenu";
    public static final String USER_PROFILE = "operationalMode.HeaderMenu";
    /**
     * Public keys for operational mode and control items; nothing in this class reads them.
     */
    public static final String SET_OPERATIONAL_MODE_MANUAL = "setUserProgrammer.HeaderMenu.OperationalMode";
    public static final String SET_OPERATIONAL_MODE_AUTOMATIC = "setUserOperator.HeaderMenu.OperationalMode";
    public static final String HAMBURGER_MENU = "HamburgerMenuButton.HeaderMenu";
    public static final String HEADER_MENU = "headerMenu."+HeaderMenu.class.getSimpleName();
    public static final String SET_REMOTE_CONTROL = "setRemoteControl.HeaderMenu.SystemProfile";
    public static final String SET_LOCAL_CONTROL = "setLocalControl.HeaderMenu.SystemProfile";
    /**
     * Category value that routes a contribution into the navigation list; matched ignoring case.
     */
    public static final String NAVIGATION = "navigation";
    /**
     * Action key read as a boolean to show or hide the button built for that action.
     */
    public static final String VISIBLE = "visible";

    private final MainView mainView;
    private final ActiveProgramAndInstallationDisplay activeProgramAndInstallation;
    private final MenuContributionActionDecorator menuContributionActionDecorator;

    /**
     * Both lists keep every contribution ever added, so each rebuild recreates all buttons, not
     * just the new one.
     */
    private final List<MenuExtension.MenuContribution> navigationMenuContributions = new ArrayList<>();
    private final List<MenuExtension.MenuContribution> statusMenuContributions = new ArrayList<>();
    /**
     * Buttons made by the last rebuild, whose actions are detached before the next rebuild
     * discards them.
     */
    private final List<AbstractButton> toBeCleared = new ArrayList<>();
    /**
     * Holds the visible navigation buttons and the hidden settings button, so selecting any of
     * them deselects the others.
     */
    private final ButtonGroup buttonGroup = new ButtonGroup();
    private final WidgetFactory widgetFactory;
    private final HeaderActionFactory actions;
    /**
     * Next GridBag column; nextItem and nextGap both take and advance it, so children sit left to
     * right in add order.
     */
    private int gbcIndex = 0;


    @Inject
    public HeaderMenu(
            MainView mainView,
            Set<ApplicationStateVisualization> modes,
            ViewContext view,
            ActiveProgramAndInstallationDisplay activeProgramAndInstallation,
            HeaderActionFactory actions,
            KickToScreen kickService,
            @Source(RobotMode.class) Recipe<RobotMode> robotModeRecipe,
            MenuContributionActionDecorator menuContributionActionDecorator,
            CardChangeNotifier cardChangeNotifier
    ) {
        // The constraint helpers below produce GridBagConstraints, so the panel must use
        // GridBagLayout.
        super(new GridBagLayout());

        this.mainView = mainView;
        this.activeProgramAndInstallation = activeProgramAndInstallation;
        this.actions = actions;
        this.menuContributionActionDecorator = menuContributionActionDecorator;
        widgetFactory = view.createWidgetFactory();

        setBackground(G5LookAndFeel.HEADER_BACKGROUND);

        // The numbers are priorities later used to sort; extension contributions added with their
        // own priorities interleave with program, move and IO.
        navigationMenuContributions.add(
                MenuExtension.MenuContribution.locateBefore(1000, new MenuExtension.MenuContribution(actions.createShowProgramScreenAction(), NAVIGATION))
        );
        navigationMenuContributions.add(
                MenuExtension.MenuContribution.locateBefore(2000, new MenuExtension.MenuContribution(actions.createShowMoveScreenAction(), NAVIGATION))
        );
        navigationMenuContributions.add(
                MenuExtension.MenuContribution.locateAfter(2000, new MenuExtension.MenuContribution(actions.createShowIOScreenAction(), NAVIGATION))
        );

        // The settings button joins the button group but is never added to the panel, so it is not
        // shown yet its selection still clears the visible buttons.
        addInvisibleGroupedButton(toggleButton(widgetFactory, actions.createShowSettingsScreenAction()));
        add(Box.createHorizontalBox(), nextGap());
        add(activeProgramAndInstallation, nextItem());
        add(Box.createHorizontalBox(), nextGap());
        setLowerBorder(G5LookAndFeel.SELECTED_HEADER_BACKGROUND);

        mainView.addCardChangedListener(cardChangeNotifier);

        // Sends the UI to the initialization screen when robot mode reports VALIDATE_JOINT_ID
        // while running, but only if the main view reports an empty card stack.
        robotModeRecipe.subscribe(
            new Consumer<RobotMode>() {

                @Override
                public void accept(RobotMode robotMode) {
                    if(isJointValidationMode(robotMode)){
                        kickToInitScreenIfCardStackEmpty();
                    }
                }

                private boolean isJointValidationMode(RobotMode robotMode) {
                    return robotMode.getSafetyMode() == SafetyMode.VALIDATE_JOINT_ID  && robotMode.getRobotMode() == com.ur.view.constants.dev.RobotMode.RUNNING;
                }

                private void kickToInitScreenIfCardStackEmpty() {
                    if(HeaderMenu.this.mainView.getSwitchSupport().isCardStackEmpty()){
                        kickService.kickToInitScreen();
                    }
                }
            }
        );
        setName(HEADER_MENU);

        // Each state visualization receives this panel as its header.
        modes.stream().forEach((o) -> o.setHeader(this));
    }

    @Override
    public JComponent createHeader() {
        return this;
    }


    @Override
    public void addMenuItem(MenuExtension.MenuContribution menuItemContribution) {

        // Screen actions from extensions are pointed at the main view before their buttons are
        // created.
        if (menuItemContribution.contribution instanceof ShowScreenActionImpl) {
            ((ShowScreenActionImpl) menuItemContribution.contribution).setFlipManager(mainView);
        }

        if (NAVIGATION.equalsIgnoreCase(menuItemContribution.getCategory())) {
            navigationMenuContributions.add(menuItemContribution);
        } else {
            statusMenuContributions.add(menuItemContribution);
        }

        // List.sort is stable, so contributions with equal priority keep the order in which they
        // were added.
        navigationMenuContributions.sort(Comparator.comparingInt(MenuExtension.MenuContribution::getPriority));
        statusMenuContributions.sort(Comparator.comparingInt(MenuExtension.MenuContribution::getPriority));

        // iterate over a copy, removing while enumerating the group would skip buttons
        for (AbstractButton each : Collections.list(buttonGroup.getElements())) {
            buttonGroup.remove(each);
        }

        // Setting the action to null unhooks each old button from its action before it is dropped.
        toBeCleared.listIterator().forEachRemaining(button -> button.setAction(null));

        toBeCleared.clear();

        // Removing all children and resetting the counter lets the rebuild start again at column
        // 0; without the reset columns would keep growing past earlier layouts.
        removeAll();
        gbcIndex = 0;

        for (MenuExtension.MenuContribution each : navigationMenuContributions) {
            AbstractButton abstractButton = toggleButton(widgetFactory, each.contribution);
            toBeCleared.add(abstractButton);
            addGroupedButton(abstractButton);

            // A contribution can carry a second action under hiddenAction, which createHiddenPress
            // attaches to the button.
            Object hiddenAction = each.contribution.getValue("hiddenAction");
            if (hiddenAction instanceof Action) {
                widgetFactory.createHiddenPress(abstractButton, (Action) hiddenAction);
            }

            // The button is selected only when the given class equals the current card's exact
            // class; a subclass of it does not match.
            Object selectOnStartup = each.contribution.getValue("selectOnStartup");
            if (selectOnStartup instanceof Class) {
                abstractButton.setSelected(selectOnStartup == mainView.getCurrentCard().getClass());
            }
        }

        // Each rebuild creates a fresh hidden settings button, since the group was emptied above.
        addInvisibleGroupedButton(toggleButton(widgetFactory, actions.createShowSettingsScreenAction()));
        add(Box.createHorizontalBox(), nextGap());
        add(activeProgramAndInstallation, nextItem());
        add(Box.createHorizontalBox(), nextGap());

        // Status contributions are placed by the decorator after the second gap, taking further
        // columns.
        menuContributionActionDecorator.addToGrid(this, statusMenuContributions);

    }

    @Override
    public boolean isRestrictedIn(UserAccessState userAccessState) {
        // Restricted whenever any card stack is non-empty; the access state argument is not
        // consulted.
        return !mainView.getSwitchSupport().isAllCardStacksEmpty();
    }

    @Override
    public void addLayer(Layer layer) {
        layer.decorate(this);
    }


    @Override
    public void setSelectedColor(Color selected) {
        // Every JToggleButton child must use ToggleButtonLookAndFeelUI, otherwise the cast below
        // throws ClassCastException.
        setLowerBorder(selected);
        for (JToggleButton component : ArrayUtils.filter(getComponents(), JToggleButton.class)) {
            ((SwingWidgetFactory.ToggleButtonLookAndFeelUI) component.getUI()).setApplicationHeaderColor(selected);
        }
        revalidate();
    }

    @Override
    public void setBackground(Color background) {
        // Applies the colour recursively to every descendant; each child must be a JComponent or
        // the cast fails.
        super.setBackground(background);
        for (Component each : getComponents()) {
            setBackgroundForChild((JComponent)each, background);
        }
        revalidate();
    }

    private void setBackgroundForChild(JComponent component, Color bg) {
        component.setBackground(bg);
        Arrays.asList(component.getComponents()).forEach((o)->setBackgroundForChild((JComponent)o, bg));
    }

    private AbstractButton toggleButton(WidgetFactory widgetFactory, Action action) {
        // The button is built on the decorated action, but visibility is read from and tracked on
        // the original action.
        AbstractButton result = widgetFactory.createToggleButton(menuContributionActionDecorator.decorate(action, this));

        // The VISIBLE value must be a Boolean; when it is absent the button keeps its default
        // visibility.
        if (action.getValue(VISIBLE) != null) {
            result.setVisible((boolean) action.getValue(VISIBLE));
        }

        // Keeps the button's visibility in step with later changes to the action's VISIBLE value.
        action.addPropertyChangeListener(evt -> {
            if (evt.getPropertyName().equalsIgnoreCase(VISIBLE)) {
                boolean isVisible = (boolean)evt.getNewValue();
                result.setVisible(isVisible);
            }
        });

        return result;
    }

    private void setLowerBorder(Color color) {
        // Draws only a 5-pixel band along the bottom edge in the given colour.
        setBorder(BorderFactory.createMatteBorder(0, 0, 5, 0, color));
    }


    private AbstractButton addGroupedButton(AbstractButton button) {
        buttonGroup.add(button);
        addComponent(button);
        return button;
    }

    private AbstractButton addInvisibleGroupedButton(AbstractButton button) {
        buttonGroup.add(button);
        return button;
    }

    private void addComponent(JComponent component) {
        // Every visible navigation button is given a fixed 64 by 64 preferred size.
        Dimension size = new Dimension(64, 64);
        component.setPreferredSize(size);
        add(component, nextItem());
    }

    private GridBagConstraints nextItem() {
        // Zero weights keep items at their preferred width, leaving spare space to the gaps.
        return new GridBagConstraints(gbcIndex++, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0);
    }

    private GridBagConstraints nextGap() {
        // Gaps carry weightx 0.1; when they are the only weighted cells, 200 spare pixels split
        // 100 and 100, centring the display between them.
        return new GridBagConstraints(gbcIndex++, 0, 1, 1, 0.1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0);
    }

    /*
    Sends a PrivilegeChangeNotification every time the mainView is notified that the current card changes.
     */
    private static class CardChangeNotifier implements CardChangedListener {
        /**
         * Called with each selected card class, which it ignores; it only triggers the notifier.
         */
        private final PrivilegeChangeNotifier privilegeChangeNotifier;

        @Inject
        CardChangeNotifier(PrivilegeChangeNotifier privilegeChangeNotifier) {
            this.privilegeChangeNotifier = privilegeChangeNotifier;
        }

        @Override
        public void cardSelected(Class<? extends CardPanel> aClass) {
            privilegeChangeNotifier.notifyPrivilegeChanged();
        }
    }
}
