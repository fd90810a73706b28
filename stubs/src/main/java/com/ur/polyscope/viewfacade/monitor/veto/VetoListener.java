// Stand-in for the host application's VetoListener: only what the G5 bundle uses.
package com.ur.polyscope.viewfacade.monitor.veto;

public interface VetoListener {

	void veto(Class<?> source, VetoType vetoType);

	void cancelVeto(Class<?> source, VetoType vetoType);

	public enum VetoType {
		ROBOTMODE_CHANGE_MESSAGES;
	}
}
