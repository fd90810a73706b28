/*
 * Hosts the expert screen: a flippable centre area holding the file editor, main calibration and
 * joint zeroing cards, plus an accordion sidebar on the west whose buttons switch between those
 * cards. The constructor builds the flip panel and its cards, but the sidebar is built only when
 * setFlipManager runs, because its exit button needs the flip manager, so enter and addMenuItem
 * depend on that call having come first. Entering passes its argument to the sidebar selection and
 * then to the active card, and sets a veto on robot-mode messages. Exiting lifts the veto and
 * leaves the active card. Extension menu contributions become extra sidebar buttons and, when they
 * carry a panel, extra cards.
 */
package com.ur.g5.expert;

import com.ur.g5.G5TextResource;
import com.ur.g5.action.NavigateBackAction;
import com.ur.g5.filemanager.G5OnScreenFileEditor;
import com.ur.i18n.TextResource;
import com.ur.polyscope.calibration.MainCalibration;
import com.ur.polyscope.viewfacade.monitor.veto.VetoListener;
import com.ur.swing.ArgumentProvider;
import com.ur.swing.CardPanel;
import com.ur.swing.FlipManager;
import com.ur.swing.ShowScreenActionImpl;
import com.ur.swing.ViewContext;
import com.ur.swing.extensible.ExtensionPoint;
import com.ur.swing.extensible.Menu;
import com.ur.swing.extensible.MenuExtension;
import com.ur.swing.flippable.FlippablePanel;
import com.ur.swing.g5.G5LookAndFeel;
import com.ur.util.event.EventNotificationService;
import com.ur.view.gui.treeview.BaseAccordionView;

import gui.main.SelectFileContext;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;
import javax.swing.Action;
import javax.swing.BorderFactory;

@ExtensionPoint("ExpertScreen")
@Singleton
public class ExpertTab extends CardPanel implements Menu {
    public static final String EXIT = "exit.ExpertScreen";

    private final FlippablePanel flipPanel;
    private final Provider<BaseAccordionView> baseAccordionViewProvider;
    private G5TextResource g5TextResource;
    /**
     * Stays null until setFlipManager builds the sidebar; enter and addMenuItem both dereference
     * it.
     */
    private BaseAccordionView navigation;
    private final ViewContext viewContext;

    @Inject
    ExpertTab(
        Provider<BaseAccordionView> baseAccordionViewProvider,
        G5OnScreenFileEditor fileEditor,
        MainCalibration mainCalibration,
        JointZeroingPanel jointZeroingPanel,
        ViewContext viewContext) {

        this.viewContext = viewContext;
        this.baseAccordionViewProvider = baseAccordionViewProvider;

        // Fetched once here and reused by addNavigationSidebar for the joint zeroing button title.
        this.g5TextResource = viewContext.getTextResource(G5TextResource.class);

        setLayout(new BorderLayout(5, 5));
        // The border and the background use the same colour, so the 5-pixel gaps left by the
        // BorderLayout show that colour too.
        setBorder(BorderFactory.createMatteBorder(5, 5, 5, 5, G5LookAndFeel.BETWEEN_CARD_COLOR));
        setBackground(G5LookAndFeel.BETWEEN_CARD_COLOR);

        flipPanel = new FlippablePanel();
        flipPanel.setCardParent(this);
        add(flipPanel, BorderLayout.CENTER);

        addCardPanels(
            fileEditor,
            mainCalibration,
            jointZeroingPanel);
    }

    private void addCardPanels(
        G5OnScreenFileEditor fileEditor,
        MainCalibration mainCalibration,
        JointZeroingPanel jointZeroingPanel) {

        flipPanel.addCardPanel(G5OnScreenFileEditor.class, fileEditor);
        flipPanel.addCardPanel(MainCalibration.class, mainCalibration);
        flipPanel.addCardPanel(JointZeroingPanel.class, jointZeroingPanel);

        // The first card shown is the file editor in Configuration context, the same argument the
        // sidebar's file editor button carries.
        flipPanel.switchTo(G5OnScreenFileEditor.class, SelectFileContext.Configuration);
    }

    @Override
    public void setFlipManager(FlipManager flipManager) {
        // The super call comes first, then the sidebar is built; addNavigationSidebar hands the
        // inherited flipManager to the exit button.
        super.setFlipManager(flipManager);
        addNavigationSidebar();
    }

    @Override
    public void enter(Object argument) {
        super.enter(argument);

        // A null argument leaves the sidebar selection as it is; any other argument is wrapped in
        // a ButtonLocator for selectSection before the active card sees it.
        if (null != argument) {
            navigation.selectSection(flipPanel, new ButtonLocator(argument));
        }

        // Runs after any sidebar selection, so the argument reaches whichever card is active at
        // that point.
        flipPanel.enterActiveChild(argument);

        // Robot mode change messages stay vetoed while this screen is open. exit() lifts the veto,
        // whichever way the screen is left.
        EventNotificationService.notify(VetoListener.class,
            veto -> veto.veto(ExpertTab.class, VetoListener.VetoType.ROBOTMODE_CHANGE_MESSAGES));
    }


    @Override
    public Object exit() {
        // The veto is cancelled before the active card exits and before the superclass exit result
        // is returned.
        EventNotificationService.notify(VetoListener.class,
            veto -> veto.cancelVeto(ExpertTab.class, VetoListener.VetoType.ROBOTMODE_CHANGE_MESSAGES));
        flipPanel.exitActiveChild();
        return super.exit();
    }

    private void addNavigationSidebar() {
        // The sidebar comes from the provider here, not in the constructor, so it exists only once
        // a flip manager has been supplied.
        this.navigation = baseAccordionViewProvider.get();

        TextResource textResource = viewContext.getTextResource(TextResource.class);

        // The order of addItem calls sets the button order. Only the file editor button carries an
        // argument (Configuration); the other two pass null.
        navigation.addItem(
            createNavigationButton(G5OnScreenFileEditor.class, textResource.fileEditor(),
                SelectFileContext.Configuration));
        navigation.addItem(
            createNavigationButton(MainCalibration.class, textResource.tabCalibration(), null));
        navigation.addItem(
            createNavigationButton(JointZeroingPanel.class, g5TextResource.jointZeroing(), null));

        add(navigation, BorderLayout.WEST);
        navigation.setExitAction(new ExitExpertTab(flipManager));
        // BorderLayout uses only the preferred width of a WEST component and stretches its height,
        // so only the 220 matters here.
        navigation.setPreferredSize(new Dimension(220, -1));
    }

    /**
     * Sidebar exit button. It navigates back under the EXIT key; leaving the screen lifts the veto
     * set in enter.
     */
    private static final class ExitExpertTab extends NavigateBackAction {
        private ExitExpertTab(FlipManager flipManager) {
            super(flipManager, EXIT);
        }
    }

    private Action createNavigationButton(
        Class<? extends CardPanel> cardType,
        String title,
        Object argument) {

        // Each button opens its card type on this tab's flipPanel, not on the outer flip manager;
        // a null argument is still wrapped in ArgumentProvider.Single.
        ShowScreenActionImpl action = new ShowScreenActionImpl(cardType, flipPanel, false,
            new ArgumentProvider.Single(argument));
        action.putValue(Action.NAME, title);
        return action;
    }

    /**
     * Needs the sidebar to exist already, so contributions can only be added after setFlipManager.
     * The contribution must be a ShowScreenActionImpl, because the cast below re-points it at this
     * tab's flipPanel.
     */
    @Override
    public void addMenuItem(MenuExtension.MenuContribution menuContribution) {
        navigation.addItem(menuContribution.contribution);

        // Reads the panel stored under "cardPanel"; when it is null, only the button is added and
        // no card is registered.
        CardPanel panel = (CardPanel) menuContribution.contribution.getValue("cardPanel");

        ((ShowScreenActionImpl) menuContribution.contribution).setFlipManager(flipPanel);

        if (null != panel) {
            flipPanel.addCardPanel(panel);
        }
    }

    /**
     * Wraps the enter argument for selectSection: getTargetObject returns it unchanged, and
     * sameLeaf returns false for every component.
     */
    private class ButtonLocator implements BaseAccordionView.ComponentRelation {
        private Object toLookFor;

        public ButtonLocator(Object toLookFor) {
            this.toLookFor = toLookFor;
        }

        @Override
        public Object getTargetObject() {
            return toLookFor;
        }

        @Override
        public boolean sameLeaf(Component leaf) {
            return false;
        }
    }
}
