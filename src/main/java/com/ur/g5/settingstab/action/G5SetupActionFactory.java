/*
 * Swaps the base setup factory's run-screen setup action for the G5 variant and locks it behind
 * the EDIT_PROGRAM privilege.
 */
package com.ur.g5.settingstab.action;

import com.ur.g5.G5TextResource;
import com.ur.polyscope.security.LockActionCreator;
import com.ur.polyscope.security.LockableRestrictedPoint;
import com.ur.polyscope.security.Privileges;
import com.ur.swing.ShowScreenAction;
import com.ur.view.setup.SetupActionFactoryImpl;

import javax.inject.Inject;

/**
 * G5 setup action factory.
 * 
 */
public class G5SetupActionFactory extends SetupActionFactoryImpl {

    private final G5TextResource textResource;

    @Inject
    public G5SetupActionFactory(final Privileges privileges, final LockActionCreator decorator,
            final G5TextResource textResource) {
        super(privileges, decorator);
        this.textResource = textResource;
    }

    @Override
    public ShowScreenAction createSetupRunScreenAction() {
        final ShowScreenAction action = new G5SetupRunScreenAction(internal, textResource);

        // The inherited lock decorator wraps the new action with the current privilege for
        // EDIT_PROGRAM, and that locked action is what callers receive.
        return actionForPrivilegeDecorator.lockWithPrivilege(action,
                privilegeSite.getPrivilege(LockableRestrictedPoint.EDIT_PROGRAM));
    }
}
