/*
 * Shows a "getting started" card whose tiles either open the run screen, open the program screen
 * or run an action contributed by a WelcomeScreenExtension. Each enter vetoes robot-mode change
 * messages, rebuilds the contributions sorted by priority, subscribes to two privilege levels and
 * rebuilds the layout; exit cancels the veto and disposes the subscriptions, so enter and exit are
 * meant to be called in pairs. If both watched privileges leave the ALLOWED level, the screen runs
 * the show-run-screen action. Whether the card is shown is kept in a properties file that is
 * shared by every instance.
 */
package com.ur.g5.polyscope;

import com.ur.g5.G5TextResource;
import com.ur.lang.persist.WriteableModuleSettings;
import com.ur.polyscope.security.LockablePrivilegeLevel;
import com.ur.polyscope.security.LockableRestrictedPoint;
import com.ur.polyscope.security.Privileges;
import com.ur.polyscope.viewfacade.monitor.veto.VetoListener;
import com.ur.polyscope.viewfacade.monitor.veto.VetoListener.VetoType;
import com.ur.resources.ImageResource;
import com.ur.swing.AbstractActionDefinition;
import com.ur.swing.CardPanel;
import com.ur.swing.URFontFactory.Size;
import com.ur.swing.URFontFactory.Style;
import com.ur.swing.ViewContext;
import com.ur.swing.extensible.MenuExtension.MenuContribution;
import com.ur.swing.g5.DialogBorder;
import com.ur.swing.g5.G5LookAndFeel;
import com.ur.util.event.EventManager;
import com.ur.util.event.Subscription;
import com.ur.util.swing.HTML;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class WelcomeScreen extends CardPanel {

	/**
	 * Component names set on the widgets in initComponents, so that other code can look those
	 * components up by name.
	 */
	public static final String RUN_BUTTON = "run." + WelcomeScreen.class.getSimpleName();
	public static final String PROGRAM_BUTTON = "program." + WelcomeScreen.class.getSimpleName();
	public static final String WELCOME_SCREEN = "welcomeScreen." + WelcomeScreen.class.getSimpleName();
	
	/**
	 * Static, so the show/hide flag is read and written through one settings object no matter how
	 * many screens exist.
	 */
	private static final WriteableModuleSettings settings = new WriteableModuleSettings("welcome.properties");
	
	private final Set<WelcomeScreenExtension> options;
	private ViewContext viewContext;
	private EventManager eventManager;
	private HeaderActionFactory factory;
	private Privileges privileges;
	
	/**
	 * Last level seen for each watched restricted point, which isWelcomeScreenSkippable reads;
	 * entries are reset to ALLOWED on each enter.
	 */
	private HashMap<LockableRestrictedPoint, LockablePrivilegeLevel> privilegeRestrictionsMap = new HashMap<>();
	/**
	 * Holds the subscriptions from addPrivilegeListeners until removePrivilegeListeners disposes
	 * them.
	 */
	private ArrayList<Subscription> privilegeSubscriptions = new ArrayList<>();
	
	/**
	 * Rebuilt from the extensions on every enter, so a set of extensions that has changed shows up
	 * the next time the card opens.
	 */
	private List<MenuContribution> menuContributions = new ArrayList<MenuContribution>();

	@Inject
	WelcomeScreen(Set<WelcomeScreenExtension> options, 
	                    ViewContext viewContext,
	                    EventManager eventManager,
	                    HeaderActionFactory factory,
	                    Privileges privileges) {
		this.options =options;
		this.viewContext = viewContext;
		this.eventManager = eventManager;
		this.factory = factory;
		this.privileges = privileges;
	}

	public static boolean isShowWelcomeScreen() {
		// Defaults to true, so the card shows until the flag has been stored as false.
		return settings.properties().getBoolean("showWelcomeScreen", true);
	}

	public static void setShowWelcomeScreen(boolean value, boolean doSave) {
		// The value is stored as the string "true" or "false", which getBoolean reads back.
		settings.properties().setProperty("showWelcomeScreen", "" + value);
		
		if (doSave) {
			// An IOException is only printed; the in-memory value stays set even when the write
			// fails.
			try {
				settings.write();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void enter(Object panel) {
		super.enter(panel);

		// Paired with cancelVeto in exit; without that call the veto would stay active after the
		// card closes.
		eventManager.fireEvent(VetoListener.class, (listener) -> listener.veto(WelcomeScreen.class, VetoType.ROBOTMODE_CHANGE_MESSAGES));
		
		menuContributions.clear();
		for(WelcomeScreenExtension each : options) {
			menuContributions.add(each.create());
		}
		// Lower priority values come first, so they sit further left in the row of tiles.
		menuContributions.sort(Comparator.comparingInt(MenuContribution::getPriority));
		
		addPrivilegeListeners();
		
		// Drops the components built by the previous enter, so that initComponents does not add a
		// second set.
		removeAll();
		initComponents();
	}

	@Override
	public Object exit() {
		eventManager.fireEvent(VetoListener.class, (listener) -> listener.cancelVeto(WelcomeScreen.class, VetoType.ROBOTMODE_CHANGE_MESSAGES));
		// Each enter adds two subscriptions that only this call disposes.
		removePrivilegeListeners();
		return super.exit();
	}
	
	/**
	 * Seeds each point as ALLOWED before subscribing, so the skip check treats any point with no
	 * change yet as not restricted; a change to either point records the new level and then checks
	 * again.
	 */
	private void addPrivilegeListeners() {
		privilegeRestrictionsMap.put(LockableRestrictedPoint.INSTALLATION, LockablePrivilegeLevel.ALLOWED);
		privilegeSubscriptions.add(privileges.getPrivilege(LockableRestrictedPoint.INSTALLATION)
										.addLevelChangeListener((old, updated) -> { 
											privilegeRestrictionsMap.put(LockableRestrictedPoint.INSTALLATION, updated); 
											skipWelcomeScreen();
										}));
		
		privilegeRestrictionsMap.put(LockableRestrictedPoint.EDIT_PROGRAM, LockablePrivilegeLevel.ALLOWED);
		privilegeSubscriptions.add(privileges.getPrivilege(LockableRestrictedPoint.EDIT_PROGRAM)
										.addLevelChangeListener((old, updated) -> {
											privilegeRestrictionsMap.put(LockableRestrictedPoint.EDIT_PROGRAM, updated);
											skipWelcomeScreen();
										}));
	}
	
	private void removePrivilegeListeners() {
		privilegeSubscriptions.forEach(Subscription::dispose);
		privilegeSubscriptions.clear();
	}
	
	private void skipWelcomeScreen() {
		if (isWelcomeScreenSkippable()) {
			this.factory.createShowRunScreenAction().actionPerformed(null);
		}
	}
	
	/**
	 * Returns true only when no stored level is ALLOWED; for example, INSTALLATION at any other
	 * level with EDIT_PROGRAM still ALLOWED gives false.
	 */
	private boolean isWelcomeScreenSkippable() {
		for (LockablePrivilegeLevel privilege : privilegeRestrictionsMap.values()) {
			if (privilege == LockablePrivilegeLevel.ALLOWED) {
				return false;
			}
		}
		return true;
	}

	private void initComponents() {
		G5TextResource text = viewContext.getTextResource(G5TextResource.class);
		Font headerAndBold = viewContext.getFontFactory().getRelativeFont(Style.BOLD, Size.MAIN_HEADING_SIZE);

		JPanel buttonsPanel = new JPanel();
		JPanel runProgramButton = createPanelButton(text.runProgramAction(), 
				                                    ImageResource.welcomeIcon01(),
                                                    factory.createShowRunScreenAction());
		JPanel programRobotButton = createPanelButton(text.programRobotAction(),
				                                      ImageResource.welcomeIcon02(),
				                                      factory.createShowProgramScreenAction());
		
		JLabel questionLabel = new JLabel(text.whatDoFirst());
		JCheckBox dontShowCheckbox = new JCheckBox(new DontShowWelcomeScreen(text));

		// Component 0 of each tile is its icon label, so these names end up on the icon and not on
		// the tile panel.
		runProgramButton.getComponent(0).setName(RUN_BUTTON);
		programRobotButton.getComponent(0).setName(PROGRAM_BUTTON);
		
		questionLabel.setHorizontalAlignment(JLabel.CENTER);
		questionLabel.setFont(headerAndBold);
		questionLabel.setBorder(new EmptyBorder(70, 30, 0, 30));

		buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.LINE_AXIS));
		
		// Glue at both ends centres the tiles; the 40-pixel rigid areas space the two built-in
		// tiles, while contributed tiles are added with no gap between them.
		buttonsPanel.add(Box.createHorizontalGlue());
		buttonsPanel.add(runProgramButton);
		buttonsPanel.add(Box.createRigidArea(new Dimension(40, 0))); // Filler
		buttonsPanel.add(programRobotButton);
		buttonsPanel.add(Box.createRigidArea(new Dimension(40, 0))); // Filler
		
		for (MenuContribution each : menuContributions) {
			buttonsPanel.add(createPanelButton(each.contribution));
		}
		
		buttonsPanel.add(Box.createHorizontalGlue());
		
		dontShowCheckbox.setHorizontalAlignment(JCheckBox.LEFT);
		dontShowCheckbox.setBorder(new EmptyBorder(0, 25, 25, 0));

		setLayout(new BorderLayout());
		// Vertical order is the question label, then the row of tiles, then the checkbox.
		setBorder(new DialogBorder(text.gettingStarted(), G5LookAndFeel.SELECTED_HEADER_BACKGROUND));
		add(questionLabel, BorderLayout.NORTH);
		add(buttonsPanel, BorderLayout.CENTER);
		add(dontShowCheckbox, BorderLayout.SOUTH);
		
		setName(WELCOME_SCREEN);
	}

	/**
	 * Builds a tile from the action's own NAME and SMALL_ICON values.
	 */
	private JPanel createPanelButton(Action action) {
		return createPanelButton((String) action.getValue(Action.NAME),
								 (Icon) action.getValue(Action.SMALL_ICON),
								 action);
	}
	
	private JPanel createPanelButton(String text, Icon icon, Action action) {
		Font largeAndBold = viewContext.getFontFactory().getRelativeFont(Style.BOLD, Size.LARGE);
		JPanel result = new JPanel();
		JLabel iconLabel = new JLabel(icon);
		// The text is wrapped as centred HTML, so a long label wraps inside the tile instead of
		// widening it.
		JLabel textLabel = new JLabel(HTML.html(HTML.center(text)));

		result.setLayout(new BoxLayout(result, BoxLayout.Y_AXIS));

		textLabel.setFont(largeAndBold);
		textLabel.setHorizontalAlignment(SwingConstants.CENTER);
		textLabel.setVerticalAlignment(SwingConstants.TOP);
		textLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		textLabel.setVerticalTextPosition(SwingConstants.TOP);

		result.add(iconLabel);
		result.add(textLabel);

		// The same listener goes on the panel and on both labels, so a click anywhere on the tile
		// runs the action; disabled actions are ignored, and the action gets a null event.
		MouseListener listener = new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (action.isEnabled()) {
					action.actionPerformed(null);
				}
			}
		};

		result.addMouseListener(listener);
		iconLabel.addMouseListener(listener);
		textLabel.addMouseListener(listener);

		result.setBorder(new LineBorder(G5LookAndFeel.SELECTED_HEADER_BACKGROUND, 5));

		// Labels are 340 wide: the 350-pixel tile minus the 5-pixel line border on each side.
		setDimensions(result, 350, 200);
		setDimensions(iconLabel, 340, 100);
		setDimensions(textLabel, 340, 100);

		return result;
	}

	/**
	 * Setting preferred, minimum and maximum to one size keeps BoxLayout from stretching or
	 * shrinking the component.
	 */
	private void setDimensions(JComponent result, int width, int height) {
		result.setPreferredSize(new Dimension(width, height));
		result.setMinimumSize(new Dimension(width, height));
		result.setMaximumSize(new Dimension(width, height));
	}

	private class DontShowWelcomeScreen extends AbstractActionDefinition {
		public DontShowWelcomeScreen(G5TextResource text) {
			putValue(Action.NAME, text.dontShowThisDialogAgain());
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// A ticked box means "don't show", so the negated state is stored and written at once.
			setShowWelcomeScreen(!((JCheckBox) e.getSource()).isSelected(), true);
		}
	}

}
