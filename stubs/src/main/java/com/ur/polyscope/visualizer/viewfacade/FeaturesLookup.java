// Stand-in for the host application's FeaturesLookup: only what the G5 bundle uses.
package com.ur.polyscope.visualizer.viewfacade;

import gui.polyscope.setup.treenodes.geom.SetupFeatureContainerNode;

public class FeaturesLookup {

	public SetupFeatureContainerNode getFeatureContainer() {
		return null;
	}
}
