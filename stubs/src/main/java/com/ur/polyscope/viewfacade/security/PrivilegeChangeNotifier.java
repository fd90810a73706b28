// Stand-in for the host application's PrivilegeChangeNotifier: has every privilege re-evaluated.
package com.ur.polyscope.viewfacade.security;

import com.ur.polyscope.security.Privileges;

import javax.inject.Inject;

public class PrivilegeChangeNotifier {

	private final Privileges privileges;

	@Inject
	public PrivilegeChangeNotifier(Privileges privileges) {
		this.privileges = privileges;
	}

	public void notifyPrivilegeChanged() {
		privileges.updateAll();
	}
}
