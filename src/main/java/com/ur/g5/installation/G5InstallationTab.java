/*
 * Builds the installation screen as a left-hand accordion menu of actions beside a flippable card
 * area that shows one settings panel at a time. The constructor fills fixed General, Safety,
 * Features and Fieldbus sections plus a URCaps section, routing URCap nodes either into the
 * category they declare or into that URCaps section. Every menu action and card is registered with
 * a shared error-info object, which later sets an error or warning icon on each action. Event
 * listeners rebuild the URCaps section when an installation loads or a contribution changes, while
 * enter and exit pass activation down to the current card and clear pending vetoes.
 */
package com.ur.g5.installation;

import com.ur.i18n.TextResource;
import com.ur.injection.Builder;
import com.ur.lang.StringUtils;
import com.ur.polyscope.defaultprogram.api.G5DefaultProgramTab;
import com.ur.polyscope.installation.Installation;
import com.ur.polyscope.installation.InstallationNode;
import com.ur.polyscope.installation.InstallationNodeInfo;
import com.ur.polyscope.installation.InstallationStateListener;
import com.ur.polyscope.oldio.G5IONamesTab;
import com.ur.polyscope.urcaps.extensions.installationnodecontribution.menu.InstallationMenuCategory;
import com.ur.polyscope.viewfacade.monitor.veto.VetoListener;
import com.ur.resources.ImageResource;
import com.ur.safety.ErrorablePanel;
import com.ur.safety.G5SafetyCardPanel;
import com.ur.safety.SafetySettingsLookupService;
import com.ur.safety.SafetyTextResource;
import com.ur.safety.boundaries.externalapi.BoundaryLimitsCardPanel;
import com.ur.safety.generallimits.infrastructure.G5GeneralLimitsCardPanel;
import com.ur.safety.io.G5SafetyIOCardPanel;
import com.ur.safety.jointlimits.G5JointLimitsCardPanel;
import com.ur.safety.misc.G5MiscSetupCardPanel;
import com.ur.safety.monitor.ErrorsExistInSafety;
import com.ur.safety.monitor.PowerOffOnEditSafetyLockListener;
import com.ur.safety.monitor.SafetyIsDifferentFromController;
import com.ur.safety.safehome.SafeHomeCardPanel;
import com.ur.safety.toolorientation.framework.ToolOrientationCardPanel;
import com.ur.safety.workpiece.externalapi.WorkpieceCardPanel;
import com.ur.swing.AbstractActionDefinition;
import com.ur.swing.CardPanel;
import com.ur.swing.FlipManager;
import com.ur.swing.MouseEventActionWrapper;
import com.ur.swing.ShowScreenAction;
import com.ur.swing.ShowScreenActionImpl;
import com.ur.swing.SwingUtil;
import com.ur.swing.ViewContext;
import com.ur.swing.dialog.AggregateDialogCreator;
import com.ur.swing.extensible.ExtensionPoint;
import com.ur.swing.extensible.Menu;
import com.ur.swing.extensible.MenuExtension;
import com.ur.swing.flippable.FlippablePanel;
import com.ur.swing.g5.G5LookAndFeel;
import com.ur.urcap.contribution.installation.InstallationContribution;
import com.ur.urcap.contribution.installation.URCapInstallation;
import com.ur.util.event.EventManager;
import com.ur.util.event.EventNotificationService;
import com.ur.util.logging.Log;
import com.ur.util.swing.HTML;
import com.ur.view.gui.treeview.BaseAccordionView;
import com.ur.view.modbus.G5ModbusSetupTab;
import com.ur.view.polyscope.module.UIInstallationNode;
import com.ur.view.polyscope.module.installation.InstallationContributionsProvider;
import com.ur.view.polyscope.module.installation.InstallationModule;
import com.ur.view.polyscope.persistence.installation.smoothtransition.G5SmoothTransitionPanel;
import com.ur.view.variables.infrastructure.InstallationVariablesTab;

import gui.installation.ContributionStateListener;
import gui.polyscope.InstallationTreeSelector;
import gui.polyscope.setup.RobotMountingTab;
import gui.polyscope.setup.treenodes.geom.G5FeaturesTab;
import gui.tools.LanguagePack;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;

@Singleton
@ExtensionPoint("InstallationMenu")
public class G5InstallationTab extends CardPanel implements InstallationTreeSelector
    , Menu {
    public static final String GENERAL_TAB = "generalTab." + G5InstallationTab.class.getSimpleName();
    public static final String FEATURES_TAB = "featuresTab." + G5InstallationTab.class.getSimpleName();
    /**
     * These three node ids get their own slots in the General and Fieldbus sections, and each
     * rebuild of the URCaps section excludes them so they are not listed twice.
     */
    public static final String ETHERNET = "EthernetIP";
    public static final String PROFINET = "com.ur.urcap.profinet";
    public static final String CONVEYOR = "ConveyorTracking";

    /** Safety button id */
    public static final String SAFETY_TAB = "safetyTab." + G5InstallationTab.class.getSimpleName();
    /** Fieldbus button id */
    public static final String FIELDBUS_TAB = "fieldbusTab." + G5InstallationTab.class.getSimpleName();
    public static final String URCAPS_TAB = "urCapsTab." + G5InstallationTab.class.getSimpleName();

    /**
     * The accordion menu on the left; each section header action shows a group and its child
     * actions switch cards in flippablePanel.
     */
    private final BaseAccordionView navigation;
    /**
     * The card container for every top-level panel and contributed node card; it is the flip
     * manager given to the action factory and to every ContributedNodeAction.
     */
    private final FlippablePanel flippablePanel;
    private final CardPanel tcpTabComponent;
    private final InstallationContributionsProvider contributionsProvider;

    /**
     * Created at field initialisation so the constructor can already register nodes and actions
     * through it while building the menus.
     */
    private final G5InstallationTabErrorInfo errorInfo =
            new G5InstallationTabErrorInfo();

    private final Builder builder;

    /**
     * Returned by get when no contributed node has the requested id, so callers receive null in
     * that case.
     */
    private static final Action DUMMY_ACTION = null;
    /**
     * Header of the URCaps section, or null when addUIInstallationNodes found nothing to list;
     * both listeners replace it on each rebuild.
     */
    private AbstractButton URCapsSectionHeader;
    private AbstractButton safetyPanelButton;
    private AbstractButton generalPanelButton;
    /**
     * Holds the safety sub-cards (limits, boundaries, I/O and others), separate from
     * flippablePanel, and receives menu items whose category is "safety".
     */
    private ErrorablePanel safetyErrorablePanel;

    @Inject
    public G5InstallationTab(
            Builder builder,
            ViewContext view,
            @Named("tcp-tab-view") CardPanel tcpTabComponent,
            InstallationActionFactory actionFactory,
            final InstallationContributionsProvider contributionsProvider,
            final EventManager eventManager,
            final SafetySettingsLookupService safetyProvider,
            final AggregateDialogCreator dialogCreator
    ) {
        this.builder = builder;
        this.tcpTabComponent = tcpTabComponent;
        this.contributionsProvider = contributionsProvider;

        // flippablePanel and navigation must exist before the create*Menu calls and
        // getMenuContributionsByType, which capture them in the actions they build.
        flippablePanel = new FlippablePanel();
        flippablePanel.setCardParent(this);

        actionFactory.setFlipManager(flippablePanel);
        setLayout(new BorderLayout(5, 5));
        setBorder(BorderFactory.createMatteBorder(5, 5, 5, 5, G5LookAndFeel.BETWEEN_CARD_COLOR));
        setBackground(G5LookAndFeel.BETWEEN_CARD_COLOR);

        navigation = builder.get(BaseAccordionView.class);

        // Collected once up front so each create*Menu call can append the URCap actions for its
        // own category after the built-in ones.
        Map<InstallationMenuCategory.InstallationMenu, List<Action>> menuContributions =
                getMenuContributionsByType();

        // Call order fixes section order in the accordion: General, Safety, Features, Fieldbus,
        // then URCaps.
        createGeneralMenu(actionFactory, menuContributions);
        createSafetyMenu(actionFactory, menuContributions);
        createFeaturesMenu(actionFactory, menuContributions);
        createFieldbusMenu(view, actionFactory, menuContributions);

        // Conveyor, EtherNet/IP and PROFINET nodes were already placed in the General and Fieldbus
        // menus, so they are excluded here.
        URCapsSectionHeader = addUIInstallationNodes(navigation, flippablePanel, CONVEYOR, ETHERNET, PROFINET);

        add(navigation, BorderLayout.WEST);
        add(flippablePanel, BorderLayout.CENTER);
        // Each card is passed through registerNode first, which records it for icon updates when
        // it implements InstallationNodeInfo and then returns it unchanged for adding.
        flippablePanel.addCardPanel(errorInfo.registerNode(tcpTabComponent));
        flippablePanel.addCardPanel(errorInfo.registerNode(builder.get(RobotMountingTab.class)));
        flippablePanel.addCardPanel(errorInfo.registerNode(builder.get(G5IONamesTab.class)));
        flippablePanel.addCardPanel(errorInfo.registerNode(builder.get(InstallationVariablesTab.class)));
        flippablePanel.addCardPanel(errorInfo.registerNode(builder.get(G5DefaultProgramTab.class)));
        flippablePanel.addCardPanel(errorInfo.registerNode(builder.get(G5FeaturesTab.class)));
        flippablePanel.addCardPanel(errorInfo.registerNode(builder.get(G5ModbusSetupTab.class)));
        flippablePanel.addCardPanel(errorInfo.registerNode(builder.get(G5SmoothTransitionPanel.class)));
        // Component 0 is the TCP tab, the first card added, so it becomes the card shown
        // initially.
        flippablePanel.getSwitchSupport().setCurrentCard((CardPanel) flippablePanel.getComponent(0));
        flippablePanel.addCardPanel(errorInfo.registerNode(builder.get(G5SafetyCardPanel.class)));

        // Safety sub-cards go into their own errorable panel, not flippablePanel, so the
        // ErrorsExistInSafety veto below can inspect them.
        safetyErrorablePanel = builder.get(ErrorablePanel.class);
        safetyErrorablePanel.addCardPanel(errorInfo.registerNode(builder.get(G5GeneralLimitsCardPanel.class)));
        safetyErrorablePanel.addCardPanel(errorInfo.registerNode(builder.get(G5JointLimitsCardPanel.class)));
        safetyErrorablePanel.addCardPanel(errorInfo.registerNode(builder.get(BoundaryLimitsCardPanel.class)));
        safetyErrorablePanel.addCardPanel(errorInfo.registerNode(builder.get(WorkpieceCardPanel.class)));
        safetyErrorablePanel.addCardPanel(errorInfo.registerNode(builder.get(ToolOrientationCardPanel.class)));
        safetyErrorablePanel.addCardPanel(errorInfo.registerNode(builder.get(G5SafetyIOCardPanel.class)));
        safetyErrorablePanel.addCardPanel(errorInfo.registerNode(builder.get(G5MiscSetupCardPanel.class)));
        safetyErrorablePanel.addCardPanel(errorInfo.registerNode(builder.get(SafeHomeCardPanel.class)));

        contributionsProvider.registerCardPanels(flippablePanel);

        SafetyTextResource safetyTextResource = view.getTextResource(SafetyTextResource.class);

        // Leaving the tab can be vetoed while safety cards report errors or while safety settings
        // differ from the controller.
        addVetoOnExitWhen(new ErrorsExistInSafety(safetyErrorablePanel, safetyProvider.getCaretaker(), safetyTextResource, dialogCreator));
        addVetoOnExitWhen(new SafetyIsDifferentFromController(safetyProvider, safetyTextResource));

        // Strong listener for the screen's whole lifetime; both callbacks refresh icons, and a
        // loaded installation also rebuilds the URCaps section.
        eventManager.addStrongListener(InstallationStateListener.class, new InstallationStateListener.Template() {
            @Override
            public void installationLoaded(Installation installation) {
                // Deferred through SwingUtil.invokeLater because the rebuild changes Swing
                // components.
                SwingUtil.invokeLater(this::updateURCapNodes);
            }

            private void updateURCapNodes() {
                // Captured before removal because the old header and its selection disappear when
                // the section is rebuilt.
                boolean urCapsSelected = URCapsSectionHeader != null && URCapsSectionHeader.isSelected();
                String currentActionId = null;
                if(urCapsSelected) {
                    // InternalName of a ContributedNodeAction is its node id, which selectURCap
                    // matches after the rebuild to reselect the same node.
                    currentActionId = navigation.getSelected().getValue("InternalName").toString();
                }
                navigation.removeSection(URCapsSectionHeader);
                // A null result means no URCap nodes remain, which selectURCap handles by
                // resetting the navigation.
                URCapsSectionHeader = addUIInstallationNodes(navigation, flippablePanel, CONVEYOR, ETHERNET, PROFINET);
                updateGUINodesErrorState();
                if(urCapsSelected) {
                    selectURCap(currentActionId);
                }
                navigation.revalidate();
                navigation.repaint();
            }

            private void selectURCap(String currentActionId) {
                if(URCapsSectionHeader == null) {
                    // no valid selection exist, reset navigation
                    navigation.resetNavigation();
                } else {
                    navigation.selectTopSection(URCapsSectionHeader);

                    // Reselection looks up the node by id in the fresh node list; the temporary
                    // action is built only to obtain its installation node, so its null update
                    // callback is never run.
                    for (UIInstallationNode node : contributionsProvider.getUIInstallationNodes()) {
                        if (currentActionId.equals(node.getId())) {
                            selectTreeNode(new ContributedNodeAction(
                                flippablePanel, contributionsProvider, node, null).getInstallationNode());
                        }
                    }
                }
            }

            @Override
            public void installationModified() {
                updateGUINodesErrorState();
            }
        });

        eventManager.addStrongListener(ContributionStateListener.class, new ContributionStateListener.Adapter() {
            @Override
            public void contributionModified() {
                SwingUtil.invokeLater(this::updateURCapNodes);
            }

            // Unlike the load handler this refresh does not restore the selected child item; it
            // only reopens the URCaps section header when it was selected before.
            private void updateURCapNodes() {
                boolean urCapsSelected = URCapsSectionHeader != null && URCapsSectionHeader.isSelected();
                navigation.removeSection(URCapsSectionHeader);
                URCapsSectionHeader = addUIInstallationNodes(navigation, flippablePanel, CONVEYOR, ETHERNET, PROFINET);
                updateGUINodesErrorState();
                if(urCapsSelected) {
                    if(URCapsSectionHeader == null) {
                        // no valid selection exist, reset navigation
                        navigation.resetNavigation();
                    } else {
                        navigation.selectTopSection(URCapsSectionHeader);
                    }
                }
                navigation.revalidate();
                navigation.repaint();
            }
        });
    }

    private void createGeneralMenu(InstallationActionFactory actionFactory, Map<InstallationMenuCategory.InstallationMenu, List<Action>> menuContributions) {
        // The TCP tab exposes its menu actions through client properties; when the action is a
        // ShowScreenActionImpl it is wired to flippablePanel and to the factory's icon listener.
        Action tcpAction = (Action) tcpTabComponent.getClientProperty("tcp-action");
        if (tcpAction instanceof ShowScreenActionImpl) {
            ((ShowScreenActionImpl)tcpAction).setFlipManager(flippablePanel);
            actionFactory.addIconListener((ShowScreenActionImpl)tcpAction);
        }

        // Built-in General items in display order: TCP, mounting, I/O setup, variables, startup,
        // smooth transition.
        List<Action> initialGeneralList = Arrays.asList(
                (Action) tcpTabComponent.getClientProperty("tcp-action"),
                actionFactory.createShowMountingAction(),
                actionFactory.createShowIOSetupAction(),
                actionFactory.createShowInstallationVariablesAction(),
                actionFactory.createShowStartupAction(),
                actionFactory.createShowSmoothTransitionAction()
        );
        // Header action for the General section, also taken from the TCP tab's client properties
        // and pointed at flippablePanel.
        Action button = (Action) tcpTabComponent.getClientProperty("general-action");
        if (button instanceof ShowScreenActionImpl) {
            ((ShowScreenActionImpl)button).setFlipManager(flippablePanel);
        }

        List<Action> generalActionList = new ArrayList<>();
        generalActionList.addAll(initialGeneralList);
        // The conveyor tracking node follows the built-in items, then any URCap items that
        // declared the GENERAL category.
        generalActionList.add(get(flippablePanel, contributionsProvider, CONVEYOR));
        // computeIfAbsent yields an empty list when no URCap declared this category, so addAll
        // never receives null.
        generalActionList.addAll(menuContributions.computeIfAbsent(InstallationMenuCategory.InstallationMenu.GENERAL, l -> new ArrayList<>()));

        // withError registers every action of the combined list, so any that are ShowScreenActions
        // can later be matched to their card for icons.
        generalPanelButton = navigation.addSection(button, withError(generalActionList).toArray(new Action[0]));
        generalPanelButton.setName(GENERAL_TAB);
    }

    private void createSafetyMenu(InstallationActionFactory actionFactory, Map<InstallationMenuCategory.InstallationMenu, List<Action>> menuContributions) {
        // Built-in safety actions are registered one by one; URCap SAFETY items appended after
        // them are ContributedNodeActions already registered as nodes, and they update their own
        // icon.
        List<Action> safetyActions = new ArrayList<>(Arrays.asList(
                withError(actionFactory.createShowGeneralLimitsAction()),
                withError(actionFactory.createShowJointLimitsAction()),
                withError(actionFactory.createShowBoundaryLimitsAction()),
                withError(actionFactory.createShowWorkpieceAction()),
                withError(actionFactory.createShowToolOrientationAction()),
                withError(actionFactory.createShowSafetyIOLimitsAction()),
                withError(actionFactory.createShowHardwareSafetyAction())
        ));

        safetyActions.addAll(menuContributions.computeIfAbsent(InstallationMenuCategory.InstallationMenu.SAFETY, l -> new ArrayList<>()));

        Action defaultSafety = actionFactory.createShowSafetyAction();
        safetyPanelButton = navigation.addSection(defaultSafety, safetyActions.toArray(new Action[0]));
        safetyPanelButton.setName(SAFETY_TAB);
    }

    private void createFeaturesMenu(InstallationActionFactory actionFactory, Map<InstallationMenuCategory.InstallationMenu, List<Action>> menuContributions) {
        List<Action> featuresActions = new ArrayList<>(Arrays.asList(
                withError(actionFactory.createPointFeatureAction()),
                withError(actionFactory.createLineFeatureAction()),
                withError(actionFactory.createPlaneFeatureAction())));

        featuresActions.addAll(menuContributions.computeIfAbsent(InstallationMenuCategory.InstallationMenu.FEATURES, l -> new ArrayList<>()));

        AbstractButton featuresPanelButton = navigation.addSection(actionFactory.createShowFeatures(), featuresActions.toArray(new Action[0]));
        featuresPanelButton.setName(FEATURES_TAB);
    }

    private void createFieldbusMenu(ViewContext view, InstallationActionFactory actionFactory, Map<InstallationMenuCategory.InstallationMenu, List<Action>> menuContributions) {
        Action defaultFieldBus = actionFactory.createShowFieldBusAction();
        // The header label is replaced with the localised fieldbus text from the view's
        // TextResource.
        defaultFieldBus.putValue(Action.NAME, view.getTextResource(TextResource.class).fieldbus());

        // Modbus is built in; the EtherNet/IP and PROFINET entries come from contributed nodes
        // looked up by id through get.
        List<Action> fieldBusActions = new ArrayList<>(Arrays.asList(
                withError(actionFactory.createShowModBusAction()),
                withError(get(flippablePanel, contributionsProvider, ETHERNET)),
                withError(get(flippablePanel, contributionsProvider, PROFINET))
        ));

        fieldBusActions.addAll(menuContributions.computeIfAbsent(InstallationMenuCategory.InstallationMenu.FIELDBUS, l -> new ArrayList<>()));

        AbstractButton fieldbusPanelButton = navigation.addSection(defaultFieldBus, fieldBusActions.toArray(new Action[0]));
        fieldbusPanelButton.setName(FIELDBUS_TAB);
    }

    private Map<InstallationMenuCategory.InstallationMenu, List<Action>> getMenuContributionsByType() {
        // EnumMap keyed by menu category; a category with no URCap entries has no key, and callers
        // fill in an empty list.
        Map<InstallationMenuCategory.InstallationMenu, List<Action>> result =
                new EnumMap<>(InstallationMenuCategory.InstallationMenu.class);

        // Only nodes whose installation is a URCapInstallation with an InstallationMenuCategory
        // user contribution land here; addUIInstallationNodes skips exactly those nodes, so no
        // node appears in both places.
        for(UIInstallationNode node : contributionsProvider.getUIInstallationNodes()) {
            // URCap nodes that belong to a menu category
            if(node.getInstallation() instanceof URCapInstallation
                    && ((URCapInstallation) node.getInstallation()).getInstallationContribution().getUserContribution() instanceof InstallationMenuCategory) {
                InstallationMenuCategory menuContribution =
                        (InstallationMenuCategory) ((URCapInstallation) node.getInstallation()).getInstallationContribution().getUserContribution();

                // Several URCaps may share a category; their actions keep the provider's node
                // order within that category's list.
                List<Action> actions = result.computeIfAbsent(menuContribution.getInstallationMenu(), k -> new ArrayList<>());
                actions.add(
                        errorInfo.registerNode(
                                new ContributedNodeAction(flippablePanel, contributionsProvider, node, this::updateGUINodesErrorState)
                        )
                );
            }
        }

        return result;
    }

    /**
     * Records the action for icon lookup and returns it, so it can be used inline inside list
     * construction.
     */
    private Action withError(Action actionToRegister) {
        errorInfo.registerAction(actionToRegister);
        return actionToRegister;
    }

    private List<Action> withError(List<Action> list) {
        for(Action a: list) {
            errorInfo.registerAction(a);
        }

        return list;
    }

    @Override
    public Class<? extends CardPanel> getPanelClass() {
        return G5InstallationTab.class;
    }

    @Override
    public void revalidateTree() {
        // Re-evaluates error and warning icons for every registered node.
        updateGUINodesErrorState();
    }

    @Override
    public void selectTreeNode(Class<?> cardTypeToSelect) {
        //not used
    }

    @Override
    public void selectTreeNode(InstallationNode installationNode) {
        if (installationNode != null) {
            // The locator matches the first menu button whose ContributedNodeAction wraps this
            // exact InstallationNode instance.
            SectionLocator selectionLocator = new SectionLocator(installationNode);
            navigation.selectSection(flippablePanel, selectionLocator);
        } else {
            Log.warning("Couldn't select anything appropriate for installation error indication");
        }
    }

    @Override
    public void enter(Object o) {
        // Icons are refreshed before the child card is entered so menu state matches the
        // installation on every visit.
        super.enter(o);
        updateGUINodesErrorState();
        Object userObject = fetchUserObjectFromCurrentAction();
        // The provider maps the user object to a card type; when it maps to none, null is passed
        // so the active child is entered without a target.
        Class<? extends CardPanel> switchToType = contributionsProvider.getCardTypeFrom(userObject);
        Object target = switchToType == null? null : userObject;
        flippablePanel.enterActiveChild(target);
    }

    /**
     * Defaults to the current card, but when the selected menu action, after unwrapping a mouse
     * wrapper, is a contributed node, its installation node is used instead.
     */
    private Object fetchUserObjectFromCurrentAction() {
        Object userObject = flippablePanel.getCurrentCard();
        Action action = navigation.getSelected();
        if (action instanceof MouseEventActionWrapper) {
            action = ((MouseEventActionWrapper) action).getWrappedAction();
        }
        if (action instanceof ContributedNodeAction) {
            userObject = ((ContributedNodeAction) action).getInstallationNode();
        }
        return userObject;
    }

    @Override
    public Object exit() {
        Log.trace("Removing all vetoes for Installation Tab");
        // Vetoes raised by the mounting tab and the safety edit lock are cancelled so they do not
        // outlive this tab.
        EventNotificationService.notify(VetoListener.class,
                (VetoListener listener) -> {
                    listener.cancelVeto(RobotMountingTab.class, VetoListener.VetoType.ROBOTMODE_CHANGE_MESSAGES);
                    listener.cancelVeto(PowerOffOnEditSafetyLockListener.class, VetoListener.VetoType.ROBOTMODE_CHANGE_MESSAGES);
                });

        // The active child card is exited before this panel's own exit.
        flippablePanel.exitActiveChild();
        return super.exit();
    }

    /**
     * Returns the action for the contributed node whose id equals nodeId, or DUMMY_ACTION (null)
     * when none matches. The loop does not stop early, so the last matching node across all
     * modules wins.
     */
    private Action get(FlippablePanel flippablePanel, InstallationContributionsProvider contributionsProvider, String nodeId) {

        // UIInstallationNode Contribution - start
        UIInstallationNode[] found = new UIInstallationNode[1];
        // Searches every installation module, not only the provider's flat node list used
        // elsewhere.
        for (InstallationModule each : contributionsProvider.getInstallationModules()) {
            for (UIInstallationNode eachNode : each.getUIInstallationNodes()) {
                if (StringUtils.equalsAny(eachNode.getId(), nodeId)) {
                    found[0] = eachNode;
                }
            }
        }
        if (found[0] != null) {
            // A match is wrapped in a ContributedNodeAction and registered so its icon follows the
            // node's error and warning state.
            return errorInfo.registerNode(
                    new ContributedNodeAction(flippablePanel, contributionsProvider, found[0], this::updateGUINodesErrorState));
        }

        // UIInstallationNode Contribution - end
        return DUMMY_ACTION;
    }

    /**
     * Collects every contributed node except menu-category URCap nodes and nodes whose id is in
     * excludedNodeIds. Returns null and adds no section when nothing is left.
     */
    private AbstractButton addUIInstallationNodes(BaseAccordionView navigation, FlippablePanel flippablePanel, String... excludedNodeIds) {
        AbstractButton sectionHeader = null;
        List<Action> actions = new ArrayList<>();

        List<UIInstallationNode> uiInstallationNodes = contributionsProvider.getUIInstallationNodes();

        for (UIInstallationNode node : uiInstallationNodes) {

            // not urcap node OR not group
            if(node.getInstallation() instanceof URCapInstallation) {
                InstallationContribution installationContribution =
                        ((URCapInstallation) node.getInstallation()).getInstallationContribution();
                if (installationContribution != null
                        && installationContribution.getUserContribution() instanceof InstallationMenuCategory) {
                    continue;
                }
            }

            // Example: nodes with ids "ConveyorTracking", "EthernetIP" and "myCap", none with a
            // category, leave only "myCap" in the list.
            if (!StringUtils.equalsAny(node.getId(), excludedNodeIds)) {
                actions.add(
                        errorInfo.registerNode(
                                new ContributedNodeAction(flippablePanel, contributionsProvider, node, this::updateGUINodesErrorState)));
            }
        }

        // No section is added when the list is empty, so the header stays null.
        if(!actions.isEmpty()) {
            // The header action opens the first listed node and marks it selected, so opening the
            // URCaps section always shows a card.
            sectionHeader = navigation.addSection(new AbstractActionDefinition() {
                {
                    putValue(NAME, LanguagePack.getTextResource().urcapsInstallationTabTitle());
                    // HelpId and InternalName identify the section; the URCap refresh listeners
                    // check this header's selection before rebuilding.
                    putValue("HelpId", "gui:urcapssettingsbutton.urcapsetupmodule");
                    putValue("InternalName", URCAPS_TAB);
                }

                @Override
                public void actionPerformed(ActionEvent e) {
                    actions.get(0).actionPerformed(null);
                    actions.get(0).putValue(SELECTED_KEY, true);
                }
            }, actions.toArray(new Action[0]));
        }

        return sectionHeader;
    }

    private void updateGUINodesErrorState() {
        // Delegates to errorInfo, which sets each registered action's small icon from its node's
        // state.
        errorInfo.updateNodesState();
    }

    @Override
    public void addMenuItem(MenuExtension.MenuContribution menuContribution) {
        // Only ShowScreenActions are accepted, since each one names the panel type to build and
        // add as a card.
        if (!(menuContribution.contribution instanceof ShowScreenAction)) {
            Log.error("G5Installation MenuContributions must implement ShowScreenAction");
            return;
        }

        String category = menuContribution.getCategory();
        ShowScreenAction showScreenAction = (ShowScreenAction) menuContribution.contribution;
        FlipManager flipManager = flippablePanel;
        AbstractButton buttonSection = generalPanelButton;

        // Category matching ignores case: "Safety" or "SAFETY" route to the safety section and
        // safetyErrorablePanel; any other category goes to General and flippablePanel.
        if ("safety".equalsIgnoreCase(category)) {
            buttonSection = safetyPanelButton;
            flipManager = safetyErrorablePanel;
        }

        navigation.addElementToSection(buttonSection, showScreenAction);

        // The destination panel is created through the builder and registered for icon updates
        // before being added to the chosen flip manager.
        flipManager.addCardPanel(errorInfo.registerNode(builder.get(showScreenAction.getDestinationPanelType())));

        // The cast fails for ShowScreenAction types other than ShowScreenActionImpl; that is
        // logged as a warning and the item stays in the menu.
        try {
            ((ShowScreenActionImpl) showScreenAction).setFlipManager(flipManager);
        } catch (Exception e) {
            Log.warning("Failed to set flipManager", e);
        }
    }

    /**
     * Passed to BaseAccordionView.selectSection to find the menu button for a given installation
     * node.
     */
    private static class SectionLocator implements BaseAccordionView.ComponentRelation {
        private InstallationNode targetNode;
        private Object targetObject;

        SectionLocator( InstallationNode targetNode) {
            this.targetNode = targetNode;
        }

        public Object getTargetObject() {
            return targetObject;
        }

        @Override
        public boolean sameLeaf(Component component) {
            if (component instanceof AbstractButton) {
                AbstractButton button = (AbstractButton) component;
                Action action = button.getAction();
                if (action instanceof ContributedNodeAction) {
                    ContributedNodeAction contributedNodeAction = (ContributedNodeAction) action;
                    InstallationNode installationNode = contributedNodeAction.getInstallationNode();
                    if (targetNode == installationNode && targetObject == null) {
                        targetObject = action;
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Keeps two lists, nodes that report error state and actions that can show icons, and joins
     * them when updating icons.
     */
    public static class G5InstallationTabErrorInfo {
        private final List<InstallationNodeInfo> nodes = new ArrayList<>();
        private final List<Action> actions = new ArrayList<>();

        G5InstallationTabErrorInfo() {
        }

        /**
         * Contributed node actions are both the node and the menu action, so no lookup is needed
         * for them later.
         */
        public ContributedNodeAction registerNode(ContributedNodeAction node) {
            nodes.add(node);
            return node;
        }

        public CardPanel registerNode(CardPanel cardPanel) {
            // Cards that do not implement InstallationNodeInfo pass through unrecorded and never
            // get an icon.
            if( cardPanel instanceof InstallationNodeInfo) {
                nodes.add((InstallationNodeInfo) cardPanel);
            }
            return cardPanel;
        }

        public void registerAction(Action action) {
            actions.add(action);
        }

        /**
         * Returns the first registered ShowScreenAction whose destination type equals the card's
         * exact class; subclasses do not match, and no match gives null.
         */
        public Action lookupActionByCardPanel(CardPanel cardPanel) {
            for(Action action: getActions()) {
                if( action instanceof ShowScreenAction ) {
                    ShowScreenAction showScreenAction = (ShowScreenAction) action;
                    if( showScreenAction.getDestinationPanelType().equals(cardPanel.getClass())) {
                        return showScreenAction;
                    }
                }
            }
            return null;
        }

        /**
         * Cards with no matching registered action are skipped, so their state is never shown in
         * the menu.
         */
        public void updateNodesState() {
            for (InstallationNodeInfo installationNodeInfo : getNodes()) {
                Action action = null;
                if( installationNodeInfo instanceof ContributedNodeAction) {
                    action =  (ContributedNodeAction) installationNodeInfo;
                } else if( installationNodeInfo instanceof CardPanel ) {
                    action = lookupActionByCardPanel((CardPanel) installationNodeInfo);
                }
                if (action != null) {
                    // A null icon is written too, which clears an earlier error or warning icon
                    // once the problem is gone.
                    Icon nodeIcon = getIconByNodeInfo(installationNodeInfo);
                    action.putValue(Action.SMALL_ICON, nodeIcon);
                }
            }
        }

        private Icon getIconByNodeInfo(InstallationNodeInfo nodeInfo) {
            Icon icon = null;
            // Error takes priority over warning; only contributed nodes are checked for warnings.
            if (nodeInfo.getInstallationNode().hasError()) {
                icon = ImageResource.formError();
            } else if (nodeInfo instanceof ContributedNodeAction) {
                ContributedNodeAction actionNode = (ContributedNodeAction) nodeInfo;
                if (actionNode.hasWarning()) {
                    icon = ImageResource.formDeveloperWarning();
                }
            }
            return icon;
        }

        /**
         * Returns a copy, so callers iterate a snapshot instead of the live list.
         */
        List<InstallationNodeInfo> getNodes() {
            return new ArrayList<>(nodes);
        }

        List<Action> getActions() {
            return new ArrayList<>(actions);
        }
    }

    /**
     * Menu action for one contributed node that also reports that node's error state; it flips the
     * card area to the node's card type.
     */
    public static class ContributedNodeAction extends AbstractActionDefinition implements InstallationNodeInfo{
        private final FlippablePanel flippablePanel;
        private final UIInstallationNode treeNode;
        private final InstallationContributionsProvider contributionsProvider;
        private final Runnable updateUI;

        ContributedNodeAction(
                FlippablePanel flippablePanel,
                InstallationContributionsProvider contributionsProvider,
                UIInstallationNode treeNode,
                Runnable updateUI) {

            this.flippablePanel = flippablePanel;
            this.contributionsProvider = contributionsProvider;
            this.treeNode = treeNode;
            this.updateUI = updateUI;
            // The label is the node's text passed through HTML.unHtml; InternalName holds the node
            // id, read back by the URCap refresh to restore the selection.
            putValue(NAME, HTML.unHtml(treeNode.toString()));
            putValue("InternalName", treeNode.getId());
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            Object userObject = treeNode.getUserObject();

            // When the current card already has the required type, it is exited and re-entered
            // with the new user object, so one card type can show different nodes.
            if (flippablePanel.getCurrentCard().getClass() != contributionsProvider.getCardTypeFrom(userObject)) {
                flippablePanel.switchTo(contributionsProvider.getCardTypeFrom(userObject), userObject);
            } else {
                flippablePanel.getCurrentCard().exit();
                flippablePanel.getCurrentCard().enter(userObject);
            }
            putValue(SELECTED_KEY, true);
            // Runs the callback given at construction, which refreshes all icons after every
            // click.
            updateUI.run();
        }

        @Override
        public InstallationNode getInstallationNode() {
            return treeNode.getInstallationNode();
        }

        public boolean hasWarning() {
            return treeNode.hasWarning();
        }
    }

}
