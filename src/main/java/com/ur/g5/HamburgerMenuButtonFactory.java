/*
 * Builds the header's hamburger button and its popup menu, and collects menu entries that other
 * extensions contribute. create() makes the HamburgerMenuAction, whose constructor adds the about
 * and settings entries to the shared menuContributionList and builds the popup; addMenuItem
 * appends to that list and rebuilds the popup once the action exists. Releasing the mouse on the
 * button toggles the popup, and popup listeners swap the button icon between its open and closed
 * images. Program-correction access changes rebuild the popup and, when enabled, append a
 * separator and a program-correction item; access-state, card and program-mode events keep that
 * item's enabled state and the popup colours current.
 */
package com.ur.g5;

import com.ur.g5.polyscope.MenuContributionActionDecorator;
import com.ur.polyscope.calibration.programcorrection.ProgramCorrectionAccessListener;
import com.ur.polyscope.program.ProgramModeHolder;
import com.ur.polyscope.security.AccessControlStateListener;
import com.ur.polyscope.security.UserAccessControl;
import com.ur.resources.ImageResource;
import com.ur.swing.ActionDefinition;
import com.ur.swing.CardPanel;
import com.ur.swing.WidgetFactory;
import com.ur.swing.extensible.AddLayer;
import com.ur.swing.extensible.Extension;
import com.ur.swing.extensible.ExtensionPoint;
import com.ur.swing.extensible.Layer;
import com.ur.swing.extensible.Menu;
import com.ur.swing.extensible.MenuExtension;
import com.ur.swing.g5.G5LookAndFeel;
import com.ur.util.event.EventManager;
import com.ur.util.swing.LayeredIcon;
import com.ur.view.ActionFactory;
import com.ur.view.about.ShowAboutDialogAction;
import com.ur.view.constants.dev.OperationalMode;
import com.ur.view.serialnumber.G5SerialNumberScreen;

import gui.installation.services.LookupServiceFacade;
import gui.main.MainView;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Puts the hamburger menu into the header.
 */
@Singleton
@Extension("HeaderMenu")
@ExtensionPoint("HamburgerMenu")
public class HamburgerMenuButtonFactory implements ProgramCorrectionAccessListener, Menu, MenuExtension, AddLayer {

	/**
	 * Used as the action's InternalName and, with a ".popup" suffix, as the popup's component
	 * name.
	 */
	public final static String HAMBURGER_MENU = "HamburgerMenuButton." + "HeaderMenu";

	/**
	 * Component name given to the help button that heads every rebuilt popup.
	 */
	public final static String HELP_MENU = "helpMenuButton." + "HeaderMenu";

	/**
	 * Client property key whose value, as a JComboBox carries it, is copied onto the button so
	 * that Swing's popup handling does not close an open popup on the press; the release then
	 * toggles it.
	 */
	private static final String DO_NOT_CANCEL_POPUP_PROPERTY = "doNotCancelPopup";

	private final MainView mainView;
	private final WidgetFactory widgetFactory;
	private final ActionFactory actionFactory;
	private final EventManager eventManager;
	private final UserAccessControl userAccessControl;
	private final ProgramModeHolder programModeHolder;

	private final MenuContributionActionDecorator menuContributionActionDecorator;

	/**
	 * Null until create() runs; addMenuItem checks for this before rebuilding.
	 */
	private HamburgerMenuAction hamburgerMenuAction;

	/**
	 * One shared layered icon: putValue substitutes it for the plain hamburger image, and addLayer
	 * shows the same instance in a label.
	 */
	private Icon decoratedIcon = new LayeredIcon(ImageResource.hamburgerMenu());

	/**
	 * Shared by the outer class and the action, and sorted in place on every popup rebuild;
	 * entries added before create() appear in the first popup the action builds.
	 */
	private List<MenuContribution> menuContributionList = new ArrayList<>();

	@Inject
	public HamburgerMenuButtonFactory(final MainView mainView, final WidgetFactory widgetFactory,
			final ActionFactory actionFactory, final EventManager eventManager,
			final UserAccessControl userAccessControl, final ProgramModeHolder programModeHolder,
			final MenuContributionActionDecorator menuContributionActionDecorator) {
		this.mainView = mainView;
		this.widgetFactory = widgetFactory;
		this.actionFactory = actionFactory;
		this.eventManager = eventManager;
		this.userAccessControl = userAccessControl;
		this.programModeHolder = programModeHolder;
		this.menuContributionActionDecorator = menuContributionActionDecorator;
	}

	@Override
	public MenuContribution create() {
		// Each call builds a new action and replaces the field, and its constructor appends the
		// about and settings entries to the list again.
		hamburgerMenuAction = new HamburgerMenuAction(widgetFactory, actionFactory, eventManager, userAccessControl,
				mainView, programModeHolder);
		menuContributionActionDecorator.addFamilyMember(hamburgerMenuAction);
		return MenuContribution.locateLast(new MenuContribution(hamburgerMenuAction) {
			@Override
			public JComponent createComponent(Action action) {
				// The button both fires the action and anchors the popup through the mouse
				// listener registered here.
				final JButton result = widgetFactory.createButton(action);
				hamburgerMenuAction.setPopupMenuComponent(result);
				result.setPreferredSize(new Dimension(64, 64));
				JComboBox box = new JComboBox();
				Object preventCancelingPopup = box.getClientProperty(HamburgerMenuButtonFactory.DO_NOT_CANCEL_POPUP_PROPERTY);
				result.putClientProperty(HamburgerMenuButtonFactory.DO_NOT_CANCEL_POPUP_PROPERTY, preventCancelingPopup);
				return result;
			}
		});
	}

	@Override
	public void programCorrectionEnabled(boolean enabled) {
		hamburgerMenuAction.programCorrectionEnabled(enabled);
	}

	@Override
	public void addLayer(Layer layer) {
		// The label shows the same layered icon that the header button uses.
		layer.decorate(new JLabel(decoratedIcon));
	}

	@Override
	public void addMenuItem(MenuContribution menuContribution) {
		menuContributionList.add(menuContribution);

		// Without an action there is no popup yet; the action's constructor picks the entry up
		// when it builds the first popup.
		if (hamburgerMenuAction != null) {
			hamburgerMenuAction.initPopupMenu();
		}
	}

	/**
	 * Shows the popup menu.
	 */
	private class HamburgerMenuAction extends MenuExtension.AbstractOverlayAction implements ProgramCorrectionAccessListener {

		private final WidgetFactory widgetFactory;
		private final ActionFactory actionFactory;
		private final MainView mainPanel;
		private final ProgramModeHolder programModeHolder;

		private final JComponent programCorrectionSeparator;
		private final JMenuItem programCorrectionAction;

		private JPopupMenu popupMenu;

		HamburgerMenuAction(final WidgetFactory widgetFactory, final ActionFactory actionFactory,
				final EventManager eventManager, final UserAccessControl userAccessControl, MainView mainPanel,
				final ProgramModeHolder programModeHolder) {
			this.widgetFactory = widgetFactory;
			this.actionFactory = actionFactory;
			this.mainPanel = mainPanel;
			this.programModeHolder = programModeHolder;

			// The about entry keeps the default priority, while the settings entry is marked for
			// the middle; the sorter orders them when the popup is built.
			menuContributionList.add(new MenuContribution(LookupServiceFacade.get(ShowAboutDialogAction.class)));
			menuContributionList.add(MenuContribution.locateMiddle(new MenuContribution(actionFactory.createShowSettingsScreenAction())));

			initPopupMenu();

			programCorrectionSeparator = widgetFactory.createSeparator(Color.WHITE);
			programCorrectionAction = createProgramCorrectionAction(widgetFactory, actionFactory, eventManager,
					userAccessControl, mainPanel);

			putValue("Function", ActionDefinition.Function.APPLICATION_HEADER);
			putValue(SMALL_ICON, ImageResource.hamburgerMenu());
			putValue("InternalName", HAMBURGER_MENU);
			putValue("HelpId", "gui:hamburger_menu");

			// Only items in the popup that exists when the event fires are recoloured, so a popup
			// rebuilt later keeps its default colours until the next mode change.
			eventManager.addStrongListener(ProgramModeHolder.ProgramModeListener.class, new ProgramModeHolder.ProgramModeListener() {
				@Override
				public void changedMode(ProgramModeHolder.ProgramMode mode) {
					if (mode == ProgramModeHolder.ProgramMode.Calibration) {
						setColor(G5LookAndFeel.HEADER_BACKGROUND);
					} else {
						setColor(G5LookAndFeel.SELECTED_HEADER_BACKGROUND);
					}
				}

				private void setColor(Color color) {
					for (Component component : popupMenu.getComponents()) {
						if (component instanceof JMenuItem) {
							component.setBackground(color);
						}
					}
					popupMenu.setBorder(BorderFactory.createLineBorder(color, 2));
				}
			});
		}

		@Override
		public void putValue(String key, Object newValue) {
			// Only the plain hamburger image is replaced, so the closed-menu icon set while the
			// popup shows passes through unchanged.
			if (Action.SMALL_ICON.equals(key) && ImageResource.hamburgerMenu().equals(newValue)) {
				newValue = decoratedIcon;
			}
			super.putValue(key, newValue);
		}

		/**
		 * Left empty because the popup is shown from the mouse listener on the button, not from
		 * action events.
		 */
		@Override
		public void actionPerformed(ActionEvent e) {
		}

		private void initPopupMenu() {
			// Replaces the popup object on each call, so any program-correction items added to the
			// previous one are not carried over.
			popupMenu = new JPopupMenu();
			popupMenu.setName(HAMBURGER_MENU + ".popup");

			AbstractButton helpButton = widgetFactory.createMenuButton(actionFactory.createHelpAction());
			helpButton.setName(HELP_MENU);
			popupMenu.add(helpButton);

			// Ascending by priority; List.sort is stable, so entries with equal priority keep
			// insertion order, e.g. priorities 10, 5, 5 come out as 5, 5, 10.
			menuContributionList.sort(new MenuContributionSorter());
			for (MenuContribution each : menuContributionList) {
				popupMenu.add(widgetFactory.createMenuButton(each.contribution));
			}
			popupMenu.addPopupMenuListener(new HamburgerMenuIconUpdater());
			popupMenu.addPopupMenuListener(this);
			popupMenu.pack();
		}

		@Override
		public void programCorrectionEnabled(boolean enabled) {
			// Rebuilding first means disabling simply leaves the separator and item out, while
			// enabling appends them after all contributions.
			initPopupMenu();
			if (enabled) {
				addProgramCorrectionToPopupMenu();
			}
		}

		private void addProgramCorrectionToPopupMenu() {
			popupMenu.add(programCorrectionSeparator);
			popupMenu.add(programCorrectionAction);
			popupMenu.pack();
		}

		private JMenuItem createProgramCorrectionAction(final WidgetFactory widgetFactory, final ActionFactory actionFactory,
				final EventManager eventManager, final UserAccessControl userAccessControl, final MainView mainPanel) {
			final JMenuItem programCorrectionAction = widgetFactory.createMenuButton(actionFactory.createProgramCorrectionPopupAction());
			eventManager.addStrongListener(AccessControlStateListener.class, (oldState, currentState) -> {
				// && binds tighter than ||, so the item is enabled when manual mode and all card
				// stacks are empty, or whenever the program mode is Calibration, e.g. automatic
				// mode during calibration gives true.
				boolean show = (currentState.getOperationalMode() == OperationalMode.MANUAL)
						&& mainPanel.getSwitchSupport().isAllCardStacksEmpty() || programModeHolder.getMode() == ProgramModeHolder.ProgramMode.Calibration;
				programCorrectionAction.getAction().setEnabled(show);
			});

			mainPanel.addCardChangedListener(card -> {
				boolean show = (userAccessControl.getCurrentOperationalMode() == OperationalMode.MANUAL)
						&& mainPanel.getSwitchSupport().isAllCardStacksEmpty() || programModeHolder.getMode() == ProgramModeHolder.ProgramMode.Calibration;
				programCorrectionAction.getAction().setEnabled(show);
			});

			// This starting state checks only manual mode; card stacks and calibration are
			// considered from the first access-state or card event on.
			programCorrectionAction.getAction().setEnabled(
					userAccessControl.getCurrentOperationalMode() == OperationalMode.MANUAL);

			return programCorrectionAction;
		}

		void setPopupMenuComponent(final Component component) {
			component.addMouseListener(new ShowHideMenuMouseListener(component));
		}

		private class ShowHideMenuMouseListener extends MouseAdapter {
			private final Component component;

			ShowHideMenuMouseListener(Component component) {
				this.component = component;
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				// A disabled action ignores releases, so the popup neither opens nor closes.
				if (isEnabled()) {
					if (popupMenu.isVisible()) {
						popupMenu.setVisible(false);
					} else {
						// The x offset aligns the popup's right edge with the button's right edge
						// and y places it just below, e.g. a 64-wide button and a 200-wide popup
						// give x = -136.
						popupMenu.show(component, component.getWidth() - popupMenu.getPreferredSize().width, component.getHeight());
					}
				}
			}
		}

		private class HamburgerMenuIconUpdater implements PopupMenuListener {
			@Override
			public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
				// update SMALL_ICON
				putValue(SMALL_ICON, ImageResource.hamburgerMenuClose());

				// While the popup shows on the serial number screen the program-correction item is
				// disabled, and on hide it is set enabled again regardless of mode or card stacks.
				Class<? extends CardPanel> currentCard = mainPanel.getSwitchSupport().getCurrentCard().getClass();

				// Disable the program correction action when showing the serial number screen
				if (currentCard.equals(G5SerialNumberScreen.class)) {
					programCorrectionAction.getAction().setEnabled(false);
				}
			}

			@Override
			public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
				// reset SMALL_ICON
				putValue(SMALL_ICON, ImageResource.hamburgerMenu());

				Class<? extends CardPanel> currentCard = mainPanel.getSwitchSupport().getCurrentCard().getClass();

				// Re-enable the program correction action on the serial number screen
				if (currentCard.equals(G5SerialNumberScreen.class)) {
					programCorrectionAction.getAction().setEnabled(true);
				}
			}

			@Override
			public void popupMenuCanceled(PopupMenuEvent e) {
				// reset SMALL_ICON
				putValue(SMALL_ICON, ImageResource.hamburgerMenu());
			}
		}
	}

	private class MenuContributionSorter implements Comparator<MenuContribution> {
		@Override
		public int compare(MenuContribution o1, MenuContribution o2) {
			// Negative when o1 has the lower priority, so lower priorities come first in the
			// popup.
			return o1.getPriority() - o2.getPriority();
		}
	}
}
