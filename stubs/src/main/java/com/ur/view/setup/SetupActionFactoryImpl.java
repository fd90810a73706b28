// Stand-in for the host application's SetupActionFactoryImpl: only what the G5 bundle uses.
package com.ur.view.setup;

import com.ur.polyscope.security.LockActionCreator;
import com.ur.polyscope.security.Privileges;
import com.ur.swing.FlipManager;
import com.ur.swing.ShowScreenAction;
import com.ur.swing.platform.ActionPanelDefinition;

public class SetupActionFactoryImpl {

	protected final Privileges privilegeSite;
	protected final LockActionCreator actionForPrivilegeDecorator;
	protected FlipManager internal;

	public SetupActionFactoryImpl(Privileges privilegeSite, LockActionCreator actionForPrivilegeDecorator) {
		this.privilegeSite = privilegeSite;
		this.actionForPrivilegeDecorator = actionForPrivilegeDecorator;
	}

	public void setFlipManagers(FlipManager internal, FlipManager external) {
		this.internal = internal;
	}

	public ShowScreenAction createSetupRunScreenAction() {
		return null;
	}

	public ShowScreenAction createContributedAction(ActionPanelDefinition panelDefinition) {
		return null;
	}
}
