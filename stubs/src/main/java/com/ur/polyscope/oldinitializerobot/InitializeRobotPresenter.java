// Stand-in for the host application's InitializeRobotPresenter: only what the G5 bundle uses.
package com.ur.polyscope.oldinitializerobot;

public interface InitializeRobotPresenter {

	void doAction(UserAction userAction);

	public enum UserAction {
		ACTION_JUMP_TO_VALIDATE_JOINTS_TAB;
	}
}
