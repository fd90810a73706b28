// Stand-in for the host application's PrivilegeChangeNotifier: only what the G5 bundle uses.
package com.ur.polyscope.viewfacade.security;

public class PrivilegeChangeNotifier {

	public void notifyPrivilegeChanged() {
	}
}
