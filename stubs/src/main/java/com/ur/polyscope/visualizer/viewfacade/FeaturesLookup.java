// Stand-in for the host application's FeaturesLookup: the current installation's feature container.
package com.ur.polyscope.visualizer.viewfacade;

import gui.installation.RobotInstallationLookupService;
import gui.polyscope.setup.treenodes.geom.SetupFeatureContainerNode;

import javax.inject.Inject;

public class FeaturesLookup {

	private final RobotInstallationLookupService lookupService;

	@Inject
	public FeaturesLookup(RobotInstallationLookupService lookupService) {
		this.lookupService = lookupService;
	}

	public SetupFeatureContainerNode getFeatureContainer() {
		SetupFeatureContainerNode featureContainer = lookupService.getComponent(SetupFeatureContainerNode.class);
		featureContainer.setChangeListener(lookupService::installationModified);
		return featureContainer;
	}
}
