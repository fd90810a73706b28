/*
 * Builds the Swing actions that the header and other screens use to switch screens. Each
 * show-screen method creates a ShowScreenActionImpl for a card class on the MainPanel taken from
 * the Builder, then sets its localized name, icon, a Function kind, an internal name and usually a
 * help id. The move and program actions are then passed through the LockActionCreator with the
 * privilege for their restricted point, so the Action returned there is whatever lockWithPrivilege
 * produces rather than the ShowScreenAction itself. The expert and program-correction actions are
 * obtained whole from the Builder instead of being constructed here.
 */
package com.ur.g5.polyscope;

import com.ur.i18n.TextResource;
import com.ur.injection.Builder;
import com.ur.move.MoveTab;
import com.ur.polyscope.oldio.IOTab;
import com.ur.polyscope.security.LockActionCreator;
import com.ur.polyscope.security.LockableRestrictedPoint;
import com.ur.polyscope.security.Privileges;
import com.ur.polyscope.settings.SetupPanel;
import com.ur.resources.ImageResource;
import com.ur.swing.ActionDefinition;
import com.ur.swing.ShowScreenAction;
import com.ur.swing.ShowScreenActionImpl;
import com.ur.view.action.ShowExpertScreenAction;
import com.ur.view.action.ShowProgramCorrectionScreenAction;
import com.ur.view.serialnumber.G5SerialNumberScreen;

import gui.main.MainPanel;
import gui.polyscope.ProgramTab;
import gui.polyscope.RunTab;

import javax.inject.Inject;
import javax.swing.Action;

public class HeaderActionFactory {
    /**
     * These internal names hold the same text as the same-named public constants in HeaderMenu, so
     * a key changed in one class must be changed in the other.
     */
    private static final String RUN_SCREEN = "runScreen.HeaderMenu";
    private static final String SETTINGS_SCREEN = "settingsScreen.HeaderMenu";
    private static final String PROGRAM_CORRECTION_SCREEN = "programCorrectionScreen.HeaderMenu";
    private static final String PROGRAM_SCREEN = "programScreen.HeaderMenu";
    private static final String MOVE_SCREEN = "moveScreen.HeaderMenu";
    private static final String IO_SCREEN = "ioScreen.HeaderMenu";


    /**
     * The Builder supplies the shared MainPanel that every constructed ShowScreenActionImpl
     * switches, plus the injected expert and program-correction actions.
     */
    private final Builder builder;
    private final LockActionCreator actionForPrivilegeDecorator;
    private final Privileges privilegeSite;
    private final TextResource textResource;

    @Inject
    public HeaderActionFactory(Builder builder, Privileges privilegeSite, LockActionCreator actionForPrivilegeDecorator, TextResource textResource) {
        this.builder = builder;
        this.privilegeSite = privilegeSite;
        this.actionForPrivilegeDecorator = actionForPrivilegeDecorator;
        this.textResource = textResource;
    }

    /**
     * Returned without a privilege lock, unlike the move and program actions.
     */
    public Action createShowRunScreenAction() {
        ShowScreenAction result = new ShowScreenActionImpl(RunTab.class, builder.get(MainPanel.class));
        result.putValue(Action.NAME, textResource.tabRun());
        result.putValue(Action.SMALL_ICON, ImageResource.logoWhite());
        result.putValue("Function", ActionDefinition.Function.APPLICATION_HEADER);
        result.putValue("InternalName", RUN_SCREEN);
        result.putValue("HelpId", "gui:runtab");
        return result;
    }

    public Action createShowMoveScreenAction() {
        ShowScreenAction result = new ShowScreenActionImpl(MoveTab.class, builder.get(MainPanel.class));
        result.putValue(Action.NAME, textResource.tabMove());
        result.putValue(Action.SMALL_ICON, ImageResource.moveWhite());
        result.putValue("Function", ActionDefinition.Function.APPLICATION_HEADER);
        result.putValue("InternalName", MOVE_SCREEN);
        result.putValue("HelpId", "gui:movetab");
        // The caller receives the result of lockWithPrivilege for the MOVE privilege, not the
        // plain action built above.
        return actionForPrivilegeDecorator.lockWithPrivilege(result, privilegeSite.getPrivilege(LockableRestrictedPoint.MOVE));
    }

    public Action createShowIOScreenAction() {
        ShowScreenAction result = new ShowScreenActionImpl(IOTab.class, builder.get(MainPanel.class));
        result.putValue(Action.NAME, textResource.tabIo());
        result.putValue(Action.SMALL_ICON, ImageResource.ioWhite());
        result.putValue("Function", ActionDefinition.Function.APPLICATION_HEADER);
        result.putValue("InternalName", IO_SCREEN);
        result.putValue("HelpId", "sec:iotab");
        return result;
    }

    public Action createShowProgramScreenAction() {
        ShowScreenAction result = new ShowScreenActionImpl(ProgramTab.class, builder.get(MainPanel.class));
        result.putValue(Action.NAME, textResource.tabProgram());
        result.putValue(Action.SMALL_ICON, ImageResource.programWhite());
        result.putValue("Function", ActionDefinition.Function.APPLICATION_HEADER);
        result.putValue("InternalName", PROGRAM_SCREEN);
        result.putValue("HelpId", "gui:program");
        // Same locking as the move action, here using the EDIT_PROGRAM privilege.
        return actionForPrivilegeDecorator.lockWithPrivilege(result, privilegeSite.getPrivilege(LockableRestrictedPoint.EDIT_PROGRAM));
    }

    public Action createShowSettingsScreenAction() {
        // Unlike the header actions, this one passes true as the third constructor argument, sets
        // no help id, carries a separate selected icon and is marked as a popup menu item.
        ShowScreenAction result = new ShowScreenActionImpl(
                SetupPanel.class,
                builder.get(MainPanel.class),
                true
        );
        result.putValue(Action.NAME, textResource.tabSetup());
        result.putValue(Action.SMALL_ICON, ImageResource.settingsWhite());
        result.putValue("SelectedSmallIcon", ImageResource.settingsBlack());
        result.putValue("Function", ActionDefinition.Function.POPUP_MENU_ITEM);
        result.putValue("InternalName", SETTINGS_SCREEN);

        return result;

    }

    public Action createProgramCorrectionHeaderMenuAction() {
        // Taken from the Builder, so the Builder decides whether this is a fresh or shared
        // instance; the keys below are written onto that instance.
        ShowProgramCorrectionScreenAction result = builder.get(ShowProgramCorrectionScreenAction.class);
        result.setPopupMenuAction(false); // this is the HeaderMenu action
        result.putValue(Action.NAME, textResource.tabProgramCorrection());
        result.putValue(Action.SMALL_ICON, ImageResource.programCorrectionHeaderMenu());
        result.putValue("Function", ActionDefinition.Function.APPLICATION_HEADER);
        result.putValue("InternalName", PROGRAM_CORRECTION_SCREEN);
        result.putValue("HelpId", "chap:program_correction");
        return result;
    }


    /**
     * @return an action for the serial number
     */
    public Action createShowSerialScreenAction() {
        // No name, icon or other keys are set on this action, only the target card and the true
        // flag.
        return new ShowScreenActionImpl(
                G5SerialNumberScreen.class,
                builder.get(MainPanel.class),
                true
        );
    }


    /**
     * @return an action for the Expert Screen
     */
    public Action createShowExpertScreen() {
        // Returned exactly as the Builder provides it, with no keys added here.
        return builder.get(ShowExpertScreenAction.class);
    }

    /**
     * @return an action for the Welcome Screen
     */
    public Action createShowWelcomeScreen() {

        // Passes false as the third argument, where the settings and serial actions pass true.
        return new ShowScreenActionImpl(WelcomeScreen.class,
                builder.get(MainPanel.class),
                false
        );
    }
}
