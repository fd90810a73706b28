package com.ur.g5.polyscope;

import com.ur.g5.G5TextResource;
import com.ur.polyscope.security.OperationalModeSource;
import com.ur.polyscope.security.UserAccessControl;
import com.ur.view.constants.dev.OperationalMode;

import gui.tools.DialogCreator;

import javax.inject.Inject;
import javax.swing.AbstractAction;

/**
 * Action for switching the active operational mode.
 */
public abstract class SwitchToOperationalModeAction extends AbstractAction {

    /**
     * Operational Mode to switch
     */
    protected final OperationalMode operationalMode;

    /**
     * The UserAccessControl instance, used for setting relevant state.
     */
    protected final UserAccessControl userAccessControl;

    /**
     * Text resource, used to set dialog texts etc.
     */
    protected final G5TextResource textResource;

    /**
     * The dialog creator.
     */
    protected DialogCreator dialogCreator;

    /**
     * Construct the action.
     *
     * @param operationalMode The Operational Mode to switch.
     * @param userAccessControl The UserAccessControl instance.
     * @param textResource The text resource, used to set dialog texts etc.
     * @param dialogCreator The dialog creator.
     */
    @Inject
    public SwitchToOperationalModeAction(OperationalMode operationalMode, UserAccessControl userAccessControl,
            G5TextResource textResource, DialogCreator dialogCreator) {
        this.operationalMode = operationalMode;
        this.userAccessControl = userAccessControl;
        this.textResource = textResource;
        this.dialogCreator = dialogCreator;
    }

    /**
     * Get the source description for the given {@code source}.
     *
     * @param source The source to get the description of.
     * @return The description of the existing state.
     */
    protected String getOperationalModeSourceDescription(OperationalModeSource source) {
        // A null source throws NullPointerException at this switch. The default branch also covers
        // any source value that has no case here.
        switch (source) {
            case NONE:
                return textResource.OperationalModeSourceNone();
            case UI:
                return textResource.OperationalModeSourceUI();
            case SAFETY_UI:
                return textResource.OperationalModeSourceSafetyUI();
            case DASHBOARD_SERVER:
                return textResource.OperationalModeSourceDashboardServer();
            case SAFETY_IO:
                return textResource.OperationalModeSourceSafetyIO();
            default:
                return textResource.OperationalModeSourceUnknown();
        }
    }

    /**
     * Get the operational mode that this action switches to.
     *
     * @return the Operational Mode that this action will change into.
     */
    @SuppressWarnings("WeakerAccess")
    OperationalMode getOperationalMode() {
        // This is the target mode the action switches to, which is not necessarily the mode that
        // is currently active.
        return operationalMode;
    }

}
