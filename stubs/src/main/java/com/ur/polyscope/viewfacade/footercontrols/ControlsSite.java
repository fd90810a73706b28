// Stand-in for the host application's ControlsSite: only what the G5 bundle uses.
package com.ur.polyscope.viewfacade.footercontrols;

public interface ControlsSite {

	public class DashboardOptions {
	}
}
