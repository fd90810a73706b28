// Stand-in for the host application's InstallationResource: an installation file and its variables.
package com.ur.polyscope.concept.operations.resource;

import com.ur.polyscope.concept.operations.location.ConceptLocation;

public interface InstallationResource {

	ConceptLocation getLocation();

	boolean exists();

	VariableResource getVariables();
}
