/*
 * Builds the three file-manager header toggle buttons (new, open and save). Each button opens a
 * popup listing the program and installation actions for that operation. createToggleButton puts
 * each action behind the privilege of a restricted point, adds a PrivilegeRestriction, creates the
 * button, then hands the button back to the action and adds the action to the decorator's family.
 * A click shows the popup right-aligned under the button. The popup's listener events keep an
 * "overlayEnabled" action value in step with its visibility and release the toggle when it closes.
 * All three restrictions apply while the safety lock is unlocked or any card stack is non-empty.
 * New is also restricted in Calibration mode, and Save also while a program-correction card is
 * current.
 */
package com.ur.g5.filemanager;

import com.ur.g5.G5MenuImageResource;
import com.ur.g5.G5TextResource;
import com.ur.g5.polyscope.KeyEventsSuppressor;
import com.ur.g5.polyscope.MenuContributionActionDecorator;
import com.ur.lang.ClassUtils;
import com.ur.polyscope.calibration.programcorrection.NotAWaypointCard;
import com.ur.polyscope.calibration.programcorrection.ProgramCorrectionPanel;
import com.ur.polyscope.calibration.programcorrection.ProgramTransKeyPairCard;
import com.ur.polyscope.calibration.programcorrection.ProgramTransNodeTab;
import com.ur.polyscope.calibration.programcorrection.ProgramTransProgramCard;
import com.ur.polyscope.calibration.programcorrection.ProgramTransSettingsAndOverviewTab;
import com.ur.polyscope.program.ProgramModeHolder;
import com.ur.polyscope.security.LockActionCreator;
import com.ur.polyscope.security.LockablePrivilegeLevel;
import com.ur.polyscope.security.LockableRestrictedPoint;
import com.ur.polyscope.security.PrivilegeRestriction;
import com.ur.polyscope.security.Privileges;
import com.ur.polyscope.security.UserAccessState;
import com.ur.program.edit.infrastructure.ProgramFileAction;
import com.ur.program.edit.infrastructure.ProgramFilePersistence;
import com.ur.safety.security.SafetyLock;
import com.ur.security.Privilege;
import com.ur.swing.ActionDefinition;
import com.ur.swing.WidgetFactory;
import com.ur.swing.extensible.MenuExtension;
import com.ur.swing.g5.G5LookAndFeel;
import com.ur.util.event.EventManager;
import com.ur.view.polyscope.persistence.installation.InstallationFilePersistence;

import gui.main.MainView;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.font.FontRenderContext;

import javax.inject.Inject;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JToggleButton;
import javax.swing.Timer;
import javax.swing.event.PopupMenuEvent;

public class FileManagerButtonFactory {

    /**
     * Stored as the action's InternalName and reused, with ".popup" appended, as the popup menu's
     * component name.
     */
    public static final String CREATE_NEW = "fileManager.createNew.FileManagerButtonFactory";
    public static final String OPEN = "fileManager.open.FileManagerButtonFactory";
    public static final String SAVE = "fileManager.save.FileManagerButtonFactory";

    private final G5TextResource textResource;
    private final WidgetFactory widgetFactory;
    private final EventManager eventManager;
    private final ProgramFilePersistence programFilePersistence;
    private final InstallationFilePersistence installationFilePersistence;
    private final LockActionCreator privilegeDecorator;
    private final Privileges privileges;
    private final MenuContributionActionDecorator menuContributionActionDecorator;
    private final NewButtonRestriction newButtonRestriction;
    private final OpenButtonRestriction openButtonRestriction;
    private final SaveButtonRestriction saveButtonRestriction;

    @Inject
    public FileManagerButtonFactory(G5TextResource textResource,
                                    WidgetFactory widgetFactory,
                                    EventManager eventManager,
                                    ProgramFilePersistence programFilePersistence,
                                    InstallationFilePersistence installationFilePersistence,
                                    LockActionCreator privilegeDecorator,
                                    Privileges privileges,
                                    MenuContributionActionDecorator menuContributionActionDecorator,
                                    NewButtonRestriction newButtonRestriction,
                                    OpenButtonRestriction openButtonRestriction,
                                    SaveButtonRestriction saveButtonRestriction) {

        this.textResource = textResource;
        this.widgetFactory = widgetFactory;
        this.eventManager = eventManager;
        this.programFilePersistence = programFilePersistence;
        this.installationFilePersistence = installationFilePersistence;
        this.privilegeDecorator = privilegeDecorator;
        this.privileges = privileges;
        this.menuContributionActionDecorator = menuContributionActionDecorator;
        this.newButtonRestriction = newButtonRestriction;
        this.openButtonRestriction = openButtonRestriction;
        this.saveButtonRestriction = saveButtonRestriction;
    }

    public JToggleButton createNewButton() {
        // The popup lists two entries: a new program and a new default installation.
        FileManagerAction action = new FileManagerAction(widgetFactory, eventManager,
            programFilePersistence.createNewProgramAction(),
            installationFilePersistence.createNewDefaultInstallation());

        action.putValue("InternalName", CREATE_NEW);
        action.putValue("HelpId", "gui:file_manager_new");
        action.putValue(Action.SMALL_ICON, G5MenuImageResource.newFileIconWhite());
        action.putValue(Action.NAME, textResource.FileNew());

        return createToggleButton(action, LockableRestrictedPoint.EDIT_PROGRAM, newButtonRestriction);
    }

    public JToggleButton createOpenButton() {
        // The popup lists two entries: load a program and load an installation.
        FileManagerAction action = new FileManagerAction(widgetFactory, eventManager,
            programFilePersistence.createLoadProgramAction(),
            installationFilePersistence.createLoadInstallation());

        action.putValue("InternalName", OPEN);
        action.putValue("HelpId", "gui:file_manager_open");
        action.putValue(Action.SMALL_ICON, G5MenuImageResource.openFileIconWhite());
        action.putValue(Action.NAME, textResource.FileOpen());

        // Open is tied to the RUN_PROGRAM restricted point, while New and Save use EDIT_PROGRAM.
        return createToggleButton(action, LockableRestrictedPoint.RUN_PROGRAM, openButtonRestriction);
    }

    public JToggleButton createSaveButton() {
        // The popup lists three entries: save all, save the program as, and save the installation
        // as.
        FileManagerAction action = new FileManagerAction(widgetFactory, eventManager,
            programFilePersistence.createSaveAllAction(),
            programFilePersistence.createSaveAsProgramAction(),
            installationFilePersistence.createSaveAsInstallation());

        action.putValue("InternalName", SAVE);
        action.putValue("HelpId", "gui:file_manager_save");
        action.putValue(Action.SMALL_ICON, G5MenuImageResource.saveFileIconWhite());
        action.putValue(Action.NAME, textResource.FileSave());

        return createToggleButton(action, LockableRestrictedPoint.EDIT_PROGRAM, saveButtonRestriction);
    }

    private JToggleButton createToggleButton(FileManagerAction action,
                                   LockableRestrictedPoint restrictedPoint,
                                   PrivilegeRestriction restriction) {
        Privilege<LockablePrivilegeLevel> restrictedPointPrivilege = privileges.getPrivilege(restrictedPoint);
        // The cast throws ClassCastException unless lockWithPrivilege returns a FileManagerAction.
        // The undecorated action is the one that later receives the button and joins the family.
        FileManagerAction decoratedAction = (FileManagerAction) privilegeDecorator.lockWithPrivilege(action, restrictedPointPrivilege);
        Action buttonAction = menuContributionActionDecorator.decorate(decoratedAction, restriction);
        JToggleButton button = widgetFactory.createToggleButton(buttonAction);
        // Must run before any click, because doActionPerformed reads the button field. This call
        // also attaches the popup listener that drives the overlay flag.
        action.setPopupMenuButton(button);
        menuContributionActionDecorator.addFamilyMember(action);
        return button;
    }

    private static class FileManagerAction extends ProgramFileAction
            implements MenuExtension.OverlayAction, ProgramModeHolder.ProgramModeListener {

        /**
         * Each action owns its own popup, filled once in the constructor with one menu item per
         * passed action.
         */
        private final JPopupMenu popupMenu = new JPopupMenu();
        /**
         * Null until setPopupMenuButton is called from createToggleButton.
         */
        private AbstractButton button;
        // Refreshes the popup menu while it is shown
        private final Timer refreshTimer = new Timer(100, e -> {
            // Fires every 100 ms; it is started when the popup is shown and stopped in
            // popupMenuWillBecomeInvisible.
            popupMenu.revalidate();
            popupMenu.repaint();
        });

        FileManagerAction(WidgetFactory widgetFactory, EventManager eventManager, Action... actions) {
            putValue("Function", ActionDefinition.Function.APPLICATION_HEADER);
            // Gives "overlayEnabled" a value before isOverlayEnabled can unbox it. The overridden
            // putValue can touch popupMenu here because field initialisers run before the
            // constructor body.
            notifyOverlayEnabled(false);
            for (Action action : actions) {
                JMenuItem menuButton = widgetFactory.createMenuButton(action);
                // Item width is the measured label width plus 35 of padding, with a floor of 200.
                // For example, a 180-pixel label gives 215, and a 100-pixel label gives 135, which
                // is raised to 200. The height is fixed at 45.
                int desiredWidth = getDesiredWidth(action, menuButton) + 35;
                menuButton.setPreferredSize(new Dimension(Math.max(200, desiredWidth), 45));
                popupMenu.add(menuButton);
            }
            popupMenu.pack();
            // Listens for program-mode changes so the popup colours can follow the current mode.
            eventManager.addStrongListener(ProgramModeHolder.ProgramModeListener.class, this);
        }

        private static int getDesiredWidth(Action action, JMenuItem menuButton) {
            Object antiAliasHint = RenderingHints.VALUE_TEXT_ANTIALIAS_DEFAULT;
            Object fractionalMetricsHint = RenderingHints.VALUE_FRACTIONALMETRICS_DEFAULT;
            // A null transform means identity, so the text is measured in plain pixels with
            // default hints. The cast to int truncates the fraction.
            FontRenderContext fontRenderContext = new FontRenderContext(null, antiAliasHint, fractionalMetricsHint);
            return (int) menuButton.getFont().getStringBounds((String) action.getValue(NAME), fontRenderContext)
                .getWidth();
        }

        @Override
        public void changedMode(ProgramModeHolder.ProgramMode newMode) {
            // While the action is disabled, mode changes are ignored, so the colours may lag until
            // a later change arrives while it is enabled.
            if (!isEnabled()) {
                return;
            }
            // Calibration mode gets the plain header colour and every other mode gets the
            // selected-header colour.
            if (newMode == ProgramModeHolder.ProgramMode.Calibration) {
                setColor(G5LookAndFeel.HEADER_BACKGROUND);
            } else {
                setColor(G5LookAndFeel.SELECTED_HEADER_BACKGROUND);
            }
        }

        private void setColor(Color color) {
            // Only menu items are recoloured; the same colour is also used for a 2-pixel popup
            // border.
            for (Component component : popupMenu.getComponents()) {
                if (component instanceof JMenuItem) {
                    component.setBackground(color);
                }
            }
            popupMenu.setBorder(BorderFactory.createLineBorder(color, 2));
        }

        public void doActionPerformed(ActionEvent e) {
            // The click does nothing while either the button or the popup is disabled.
            if (!button.isEnabled() || !popupMenu.isEnabled()) {
                return;
            }
            if (!popupMenu.isVisible()) {
                // x = button width minus popup width aligns the right edges, and y = button height
                // places the popup just below. For example, a 120-wide button and a 215-wide popup
                // give x = -95, so the popup extends to the left.
                popupMenu.show(button, button.getWidth() - popupMenu.getPreferredSize().width, button.getHeight());
                refreshTimer.start();
            }
        }

        @Override
        public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
            // The overlay flag is true exactly while the popup is visible.
            notifyOverlayEnabled(true);
        }

        @Override
        public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
            notifyOverlayEnabled(false);
            // Releases the toggle when the popup closes, so the button does not stay pressed.
            button.setSelected(false);
            refreshTimer.stop();
        }

        @Override
        public void popupMenuCanceled(PopupMenuEvent e) {
            // Cancelling only clears the overlay flag; deselecting the button and stopping the
            // timer are left to popupMenuWillBecomeInvisible.
            notifyOverlayEnabled(false);
        }

        void setPopupMenuButton(AbstractButton button) {
            this.button = button;
            button.addKeyListener(new KeyEventsSuppressor());
            popupMenu.addPopupMenuListener(this);
        }

        @Override
        public void putValue(String key, Object value) {
            super.putValue(key, value);
            // Names the popup after the internal name, for example
            // "fileManager.open.FileManagerButtonFactory.popup".
            if ("InternalName".equals(key)) {
                popupMenu.setName(value + ".popup");
            }
        }

        public void notifyOverlayEnabled(boolean enabled) {
            putValue("overlayEnabled", enabled);
        }

        @Override
        public boolean isOverlayEnabled() {
            // Unboxing is safe here because the constructor always stores a Boolean first.
            return (Boolean) getValue("overlayEnabled");
        }

        @Override
        public boolean isRestrictive() {
            return false;
        }
    }

    private static abstract class AbstractButtonRestriction implements PrivilegeRestriction {

        protected final MainView mainPanel;
        private final SafetyLock safetyLock;

        @Inject
        AbstractButtonRestriction(MainView mainPanel, SafetyLock safetyLock) {
            this.mainPanel = mainPanel;
            this.safetyLock = safetyLock;
        }

        @Override
        public boolean isRestrictedIn(UserAccessState userAccessState) {
            // Returns true (restricted) while the safety lock is unlocked or any card stack in the
            // main view is non-empty.
            return !safetyLock.isLocked() || !mainPanel.getSwitchSupport().isAllCardStacksEmpty();
        }
    }

    private static class NewButtonRestriction extends AbstractButtonRestriction {

        private final ProgramModeHolder programModeHolder;

        @Inject
        NewButtonRestriction(MainView mainPanel,
                             ProgramModeHolder programModeHolder,
                             SafetyLock safetyLock) {
            super(mainPanel, safetyLock);
            this.programModeHolder = programModeHolder;
        }

        @Override
        public boolean isRestrictedIn(UserAccessState userAccessState) {
            // New is also restricted while the program is in Calibration mode, whatever the base
            // rule says.
            return programModeHolder.getMode() == ProgramModeHolder.ProgramMode.Calibration
                || super.isRestrictedIn(userAccessState);
        }
    }

    /**
     * Open adds nothing to the base rule.
     */
    private static class OpenButtonRestriction extends AbstractButtonRestriction {

        @Inject
        OpenButtonRestriction(MainView mainPanel,
                              SafetyLock safetyLock) {
            super(mainPanel, safetyLock);
        }
    }

    private static class SaveButtonRestriction extends AbstractButtonRestriction {

        @Inject
        SaveButtonRestriction(MainView mainPanel,
                              SafetyLock safetyLock) {
            super(mainPanel, safetyLock);
        }

        @Override
        public boolean isRestrictedIn(UserAccessState userAccessState) {
            // Save is also restricted while a program-correction card is showing.
            return isProgramCorrectionTabSelected() || super.isRestrictedIn(userAccessState);
        }

        private boolean isProgramCorrectionTabSelected() {
            // Matches when the current card's class is assignable to any of the six
            // program-correction types, so subclasses of those cards count as well.
            return ClassUtils.isAssignableFromAny(mainPanel.getCurrentCard().getClass(), new Class[]{
                ProgramCorrectionPanel.class,
                ProgramTransSettingsAndOverviewTab.class,
                ProgramTransNodeTab.class,
                ProgramTransProgramCard.class,
                NotAWaypointCard.class,
                ProgramTransKeyPairCard.class
            });
        }
    }
}
