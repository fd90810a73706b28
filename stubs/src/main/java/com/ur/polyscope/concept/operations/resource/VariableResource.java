// Stand-in for the host application's VariableResource: only what the G5 bundle uses.
package com.ur.polyscope.concept.operations.resource;

import com.ur.polyscope.concept.operations.location.ConceptLocation;

public class VariableResource {

	public VariableResource(ConceptLocation location, boolean exists) {
	}
}
