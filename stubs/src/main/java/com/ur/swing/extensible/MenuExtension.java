// Stand-in for the host application's MenuExtension: only what the G5 bundle uses.
package com.ur.swing.extensible;

public interface MenuExtension {

	public class AbstractOverlayAction {
	}

	public class ComponentMenuContribution {
	}

	public interface MenuContribution {
	}

	public interface OverlayAction {
	}
}
