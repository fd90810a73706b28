/*
 * Provides the load, new and save-as installation actions. Each is obtained from the injected
 * Builder by class and then wrapped by LockActionCreator with the privilege for
 * LockableRestrictedPoint.INSTALLATION. The returned Action is the locked wrapper, not the built
 * action itself.
 */
package com.ur.g5.installation.action;

import com.ur.injection.Builder;
import com.ur.polyscope.security.LockActionCreator;
import com.ur.polyscope.security.LockablePrivilegeLevel;
import com.ur.polyscope.security.LockableRestrictedPoint;
import com.ur.polyscope.security.Privileges;
import com.ur.security.Privilege;
import com.ur.swing.InterceptableAction;
import com.ur.view.polyscope.persistence.installation.InstallationFilePersistence;

import javax.inject.Inject;
import javax.swing.Action;

public class InstallationFilePersistenceImpl extends InstallationFilePersistence {
    private final Builder builder;
    private final LockActionCreator privilegeDecorator;
    private final Privileges privileges;

    @Inject
    public InstallationFilePersistenceImpl(Builder builder, LockActionCreator privilegeDecorator,
                                           Privileges privileges) {
        this.builder = builder;
        this.privilegeDecorator = privilegeDecorator;
        this.privileges = privileges;
    }

    /**
     * @return action loading existing installation
     */
    @Override
    public Action createLoadInstallation() {
        return decorateInstallationFileAction(LoadInstallationAction.class);
    }

    @Override
    public Action createNewDefaultInstallation() {
        return decorateInstallationFileAction(NewInstallationAction.class);
    }

    /**
     * @return action saving to new installation
     */
    @Override
    public Action createSaveAsInstallation() {
        return decorateInstallationFileAction(SaveAsInstallationAction.class);
    }

    /**
     * Every caller goes through this one method, so all three actions are locked by the same
     * INSTALLATION privilege.
     */
    private Action decorateInstallationFileAction(Class<? extends AbstractInstallationAction> actionClass) {
        InterceptableAction action = builder.get(actionClass);
        // The privilege is looked up again for each created action, not cached in a field.
        Privilege<LockablePrivilegeLevel> privilege = privileges.getPrivilege(LockableRestrictedPoint.INSTALLATION);
        return privilegeDecorator.lockWithPrivilege(action, privilege);
    }
}
