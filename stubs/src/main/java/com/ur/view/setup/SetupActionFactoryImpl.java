// Stand-in for the host application's SetupActionFactoryImpl: the actions that show a settings panel in the settings
// screen's own flip manager, each locked by its privilege.
package com.ur.view.setup;

import com.ur.polyscope.security.LockActionCreator;
import com.ur.polyscope.security.LockableRestrictedPoint;
import com.ur.polyscope.security.Privileges;
import com.ur.swing.FlipManager;
import com.ur.swing.ShowScreenAction;
import com.ur.swing.ShowScreenActionImpl;
import com.ur.swing.platform.ActionPanelDefinition;

import javax.swing.Action;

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

	/**
	 * Shows the definition's panel, under the definition's title, locked by the privilege of the panel's "securityId"
	 * where it has one.
	 */
	public ShowScreenAction createContributedAction(ActionPanelDefinition panelDefinition) {
		ShowScreenAction action = new ShowScreenActionImpl(panelDefinition.getCardPanel().getClass(), internal);
		action.putValue(Action.NAME, panelDefinition.getTitle());
		Object securityId = panelDefinition.getCardPanel().getClientProperty("securityId");
		return securityId == null ? action
				: actionForPrivilegeDecorator.lockWithPrivilege(action, privilegeSite.getPrivilege((LockableRestrictedPoint) securityId));
	}
}
