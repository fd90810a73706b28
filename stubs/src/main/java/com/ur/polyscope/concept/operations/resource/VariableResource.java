// Stand-in for the host application's VariableResource: an installation's variables file, and whether it exists.
package com.ur.polyscope.concept.operations.resource;

import com.ur.polyscope.concept.operations.location.ConceptLocation;

public class VariableResource {

	private final ConceptLocation location;
	private final boolean exists;

	public VariableResource(ConceptLocation location, boolean exists) {
		this.location = location;
		this.exists = exists;
	}

	public ConceptLocation getLocation() {
		return location;
	}

	public boolean exists() {
		return exists;
	}
}
