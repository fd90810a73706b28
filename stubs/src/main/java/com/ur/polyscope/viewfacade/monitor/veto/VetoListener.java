// Stand-in for the host application's VetoListener: only what the G5 bundle uses.
package com.ur.polyscope.viewfacade.monitor.veto;

public interface VetoListener {

	public class VetoType {
	}
}
