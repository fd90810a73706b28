/*
 * Singleton Settings screen with two parts: a flippable card area in the centre and an accordion
 * sidebar on the left, holding preferences, password and system sections plus an exit button. The
 * constructor lays out the view and adds the run-screen card and the mapped contributions. The
 * sidebar and its section actions are built only in setFlipManager, so addPanelToView,
 * contributeSectionSubAction and addLayer need that call first. Contributed panels are placed into
 * sections by client properties. The first unrestricted preferences panel becomes the fallback
 * target while settings extensions are locked. Entering automatic mode returns the view to the
 * first card.
 */
package com.ur.g5.settingstab;

import com.ur.g5.runscreen.G5SetupRunScreenTab;
import com.ur.g5.settingstab.action.G5SetupActionFactory;
import com.ur.i18n.TextResource;
import com.ur.injection.Builder;
import com.ur.polyscope.security.AccessControlStateListener;
import com.ur.polyscope.security.LockablePrivilegeLevel;
import com.ur.polyscope.security.LockableRestrictedPoint;
import com.ur.polyscope.security.Privileges;
import com.ur.polyscope.settings.SettingsPanel;
import com.ur.polyscope.settings.SettingsSectionName;
import com.ur.resources.ImageResource;
import com.ur.security.Privilege;
import com.ur.swing.ActionDefinition;
import com.ur.swing.CardPanel;
import com.ur.swing.CardPanelMappedContribution;
import com.ur.swing.FlipManager;
import com.ur.swing.ShowScreenAction;
import com.ur.swing.ViewContext;
import com.ur.swing.WidgetFactory;
import com.ur.swing.extensible.AddLayer;
import com.ur.swing.extensible.ExtensionPoint;
import com.ur.swing.extensible.Layer;
import com.ur.swing.flippable.FlippablePanel;
import com.ur.swing.g3.UniversalRobotsLookAndFeel;
import com.ur.swing.g5.DialogBorder;
import com.ur.swing.g5.G5LookAndFeel;
import com.ur.swing.help.HelpIdAssignerExt;
import com.ur.swing.platform.ActionPanelDefinition;
import com.ur.swing.platform.SetupSite;
import com.ur.util.event.EventManager;
import com.ur.view.constants.dev.OperationalMode;
import com.ur.view.gui.ExtensionPointUtil;
import com.ur.view.gui.treeview.BaseAccordionView;
import com.ur.view.polyscope.module.SetupContributionsProvider;
import com.ur.view.polyscope.module.SetupView;

import java.awt.BorderLayout;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;

@Singleton
@ExtensionPoint("Settings")
public class G5SettingsTab extends SettingsPanel implements SetupSite, SetupView, AddLayer {

    /**
     * These names are passed to SectionAction along with the header text for the three sidebar
     * sections.
     */
    public static final String PREFERENCES_TAB_NAME = "PreferencesTab.G5SettingsTab"; //$NON-NLS-1$
    public static final String PASSWORD_TAB_NAME = "PassswordTab.G5SettingsTab"; //$NON-NLS-1$
    public static final String SYSTEM_TAB_NAME = "SystemTab.G5SettingsTab"; //$NON-NLS-1$
    /**
     * ExitSettingsTab passes this name to NavigateBackAction.
     */
    public static final String EXIT_BUTTON_G5_SETTINGS_TAB = "ExitButton.G5SettingsTab"; //$NON-NLS-1$
    /**
     * Read once from UIManager when the class loads; it serves as the layout gap and as every
     * border width in this screen.
     */
    private static final int THICK_LINE = UIManager.getInt("CardPanel.space");
    private final WidgetFactory widgetFactory;
    private final G5SetupActionFactory actionFactory;
    private final FlippablePanel flipPanel;
    private final BaseAccordionView navigation;
    private final SetupContributionsProvider contributionsProvider;
    private final Set<CardPanelMappedContribution> contributionSet;
    private final TextResource text;
    private final Privileges privileges;
    private final HelpIdAssignerExt helpIdAssigner;
    private final Builder builder;

    private SectionAction preferencesSectionAction;
    private AbstractButton preferencesSection;
    private SectionAction passwordSectionAction;
    private AbstractButton passwordSection;
    private SectionAction systemSectionAction;
    private AbstractButton systemSection;
    /**
     * Class of the first preferences panel whose restricted point is NONE. It stays null until
     * addPanelToView sees such a panel.
     */
    private Class<? extends CardPanel> unrestrictedCardPanel;

    @Inject
    G5SettingsTab(final Builder builder, final ViewContext viewContext, final Set<CardPanelMappedContribution> contributionSet,
            final SetupContributionsProvider setupSite, G5SetupActionFactory actionFactory,
            final BaseAccordionView accordionView, final Privileges privileges,
            final EventManager eventManager) {
        this.builder = builder;
        // Contributions are reduced for the "Settings" extension point, the same name as this
        // class's @ExtensionPoint annotation.
        this.contributionSet = ExtensionPointUtil.reduce("Settings", contributionSet);
        contributionsProvider = setupSite;
        widgetFactory = viewContext.createWidgetFactory();
        text = viewContext.getTextResource(TextResource.class);
        this.actionFactory = actionFactory;
        this.navigation = accordionView;
        this.privileges = privileges;
        helpIdAssigner = viewContext.getHelpIdAssigner();
        flipPanel = new FlippablePanel();
        flipPanel.setCardParent(this);

        // initView adds the flip panel to this container before addCardPanels fills it.
        initView();
        addCardPanels();

        // Fires on every state change whose current mode is AUTOMATIC, even when the old mode was
        // already automatic. The current card is entered with component 0, the run-screen tab, as
        // its parameter, and the sidebar navigation is reset.
        eventManager.addStrongListener(AccessControlStateListener.class, (oldState, currentState) -> {
            if (currentState.getOperationalMode() == OperationalMode.AUTOMATIC) {
                flipPanel.getCurrentCard().enter(flipPanel.getComponent(0));
                accordionView.resetNavigation();
            }
        });
    }

    /**
     * A null help id leaves the button without help registration.
     */
    private void assignHelpId(AbstractButton button, String helpId) {
        if (helpId != null) {
            helpIdAssigner.assignHelpId(button, helpId);
            helpIdAssigner.updateHelpId(button, button, helpId);
        }
    }

    private void initView() {
        setLayout(new BorderLayout(THICK_LINE, THICK_LINE));
        setBackground(G5LookAndFeel.BETWEEN_CARD_COLOR);
        // The outer border draws the titled dialog frame; the inner matte border pads the content
        // with the between-card color.
        setBorder(new CompoundBorder(new DialogBorder(text.installationTabSettings(), UniversalRobotsLookAndFeel.UNIVERSAL_ROBOTS_DARK_BLUE), BorderFactory.createMatteBorder(THICK_LINE, THICK_LINE, THICK_LINE, THICK_LINE, G5LookAndFeel.BETWEEN_CARD_COLOR)));
        add(flipPanel, BorderLayout.CENTER);
    }

    @Override
    public void setFlipManager(FlipManager flipManager) {
        super.setFlipManager(flipManager);
        // The sidebar is created here rather than in the constructor, so the section fields stay
        // null until a flip manager is set.
        actionFactory.setFlipManagers(flipPanel, flipManager);
        addNavigationSidebar();
    }

    private void addCardPanels() {
        // Added first so the run-screen tab sits at component index 0, which the automatic-mode
        // listener and the line below rely on.
        flipPanel.addCardPanel(builder.get(G5SetupRunScreenTab.class));
        for (CardPanelMappedContribution each : contributionSet) {
            Map<Class<? extends CardPanel>, Class<? extends CardPanel>> mappedContribution = each.mappedContribution();
                
            // Each key is the class the card is registered under, and the card itself is built
            // from the mapped value class.
            mappedContribution.keySet().forEach(eachPanel -> flipPanel.addCardPanel(eachPanel, builder.get(mappedContribution.get(eachPanel))));
        }
        // The run screen tab becomes the current card.
        flipPanel.getSwitchSupport().setCurrentCard((CardPanel) flipPanel.getComponent(0));
    }

    private void addNavigationSidebar() {
        preferencesSectionAction = new SectionAction(privileges, text.preferencesHeader(), PREFERENCES_TAB_NAME);
        preferencesSection = navigation.addSection(preferencesSectionAction, preferencesSectionAction.getSubActions());
        passwordSectionAction = new SectionAction(privileges, text.passwordHeader(), PASSWORD_TAB_NAME);
        passwordSection = navigation.addSection(passwordSectionAction, passwordSectionAction.getSubActions());
        systemSectionAction = new SectionAction(privileges, text.systemHeader(), SYSTEM_TAB_NAME);
        systemSection = navigation.addSection(systemSectionAction, systemSectionAction.getSubActions());
        navigation.setBorder(BorderFactory.createEmptyBorder(THICK_LINE, THICK_LINE, THICK_LINE, THICK_LINE));

        // The exit button fills the footer panel, which sits below the navigation accordion.
        JButton exitButton = widgetFactory.createButton(createExitAction());

        JPanel footer = new JPanel(new BorderLayout());
        footer.setBorder(BorderFactory.createEmptyBorder(THICK_LINE, THICK_LINE, THICK_LINE, THICK_LINE));
        footer.add(exitButton, BorderLayout.CENTER);

        JPanel navigationContainer = new JPanel(new BorderLayout());
        navigationContainer.add(navigation, BorderLayout.CENTER);
        navigationContainer.add(footer, BorderLayout.SOUTH);

        add(navigationContainer, BorderLayout.WEST);
    }

    private Action createExitAction() {
        // The inner flip panel is used as the FlipManager, so exiting unwinds this tab's own card
        // stack.
        Action exitAction = new ExitSettingsTab(flipPanel);
        exitAction.putValue(Action.NAME, text.Exit());
        exitAction.putValue("Function", ActionDefinition.Function.PRIMARY);
        exitAction.putValue(Action.SMALL_ICON, ImageResource.blank1x24());
        return exitAction;
    }

    @Override
    public void enter(Object param) {
        super.enter(param);
        // Hands this tab to the contributions provider as its SetupSite, then forwards entry to
        // the active child card.
        contributionsProvider.registerPanelsOnce(this);
        flipPanel.enterActiveChild(param);
    }

    @Override
    public Object exit() {
        // Mirrors enter: the active child exits before this panel does.
        flipPanel.exitActiveChild();
        return super.exit();
    }

    public void addPanel(CardPanel panel) {
        flipPanel.addCardPanel(panel);
    }

    public void addActionForPanel(ActionPanelDefinition panelDefinition) {
        contributionsProvider.registerPanelDefinition(panelDefinition);
    }

    public void internalSwitchTo(Class<? extends CardPanel> settingsTabClass) {
        // Example: requesting a system panel while SETTINGS_EXTENSIONS is not ALLOWED selects the
        // default preferences panel instead. If no default exists yet, the requested class is used
        // unchanged.
        Privilege<LockablePrivilegeLevel> privilege = privileges.getPrivilege(LockableRestrictedPoint.SETTINGS_EXTENSIONS);
        if (privilege.getLevel() != LockablePrivilegeLevel.ALLOWED) {
            // While settings extensions are restricted, switch to the
            // unrestricted default panel instead of the requested one.
            if (unrestrictedCardPanel != null) {
                settingsTabClass = unrestrictedCardPanel;
            }
        }
        // Selection goes through the sidebar, which finds the button whose ShowScreenAction leads
        // to exactly this class.
        navigation.selectSection(flipPanel,  new CardPanelLocator(settingsTabClass));
    }

    public void addPanelToView(ActionPanelDefinition panelDefinition) {
        CardPanel cardPanel = panelDefinition.getCardPanel();
        addPanel(cardPanel);

        // A panel with neither client property goes into the system section and is restricted by
        // SETTINGS_EXTENSIONS.
        SettingsSectionName sectionName = getSettingsSectionName(cardPanel);
        LockableRestrictedPoint restrictedPoint = getRestrictedPoint(cardPanel);

        ShowScreenAction contributedAction = actionFactory.createContributedAction(panelDefinition);

        contributeSectionSubAction(sectionName, contributedAction, restrictedPoint);

        // Only the first panel that has section PREFERENCES and restricted point NONE qualifies;
        // later ones skip this block because unrestrictedCardPanel is already set. With it, a
        // run-screen action restricted by EDIT_PROGRAM is added to preferences, and the new panel
        // is selected.
        if (sectionName.equals(SettingsSectionName.PREFERENCES) && restrictedPoint == LockableRestrictedPoint.NONE
                && unrestrictedCardPanel == null) {
            // The first unrestricted preferences panel becomes the default one
            unrestrictedCardPanel = cardPanel.getClass();
            contributeSectionSubAction(SettingsSectionName.PREFERENCES, actionFactory.createSetupRunScreenAction(),
                    LockableRestrictedPoint.EDIT_PROGRAM);
            navigation.selectSection(flipPanel, new CardPanelLocator(unrestrictedCardPanel));
        }
    }

    private LockableRestrictedPoint getRestrictedPoint(CardPanel cardPanel) {
        // The "securityId" property must hold a LockableRestrictedPoint, or this cast throws.
        LockableRestrictedPoint result = (LockableRestrictedPoint) cardPanel
                .getClientProperty("securityId");
        return result == null ? LockableRestrictedPoint.SETTINGS_EXTENSIONS : result;
    }

    private static SettingsSectionName getSettingsSectionName(CardPanel cardPanel) {
        SettingsSectionName sectionName = (SettingsSectionName) cardPanel
                .getClientProperty("SettingsSectionName");

        return sectionName == null ? SettingsSectionName.SYSTEM : sectionName;
    }

    /**
     * Adds the action's button to the matching sidebar section, registers the action with that
     * section's SectionAction under its restricted point, and assigns the action's "HelpId" value
     * to the new button.
     */
    private void contributeSectionSubAction(SettingsSectionName sectionName, ShowScreenAction contributedAction,
            LockableRestrictedPoint restrictedPoint) {
        AbstractButton addedElement;

        switch (sectionName) {
        case PREFERENCES:
            addedElement = navigation.addElementToSection(preferencesSection, contributedAction);
            preferencesSectionAction.addSubAction(contributedAction, restrictedPoint);

            break;
        case PASSWORD:
            addedElement = navigation.addElementToSection(passwordSection, contributedAction);
            passwordSectionAction.addSubAction(contributedAction, restrictedPoint);
            break;
        case SYSTEM:
            addedElement = navigation.addElementToSection(systemSection, contributedAction);
            systemSectionAction.addSubAction(contributedAction, restrictedPoint);
            break;
        default:
            // The three cases above cover the sections handled here; any other SettingsSectionName
            // constant is rejected.
            throw new IllegalArgumentException("Unknown settings section name: " + sectionName);
        }
        assignHelpId(addedElement, (String) contributedAction.getValue("HelpId"));
    }

    @Override
    public void addLayer(Layer l) {
        // All three section actions must already exist, so layers can only be added after
        // setFlipManager.
        preferencesSectionAction.decorateIcon(l);
        passwordSectionAction.decorateIcon(l);
        systemSectionAction.decorateIcon(l);
    }
}
