// Stand-in for the host application's ConceptLocation: only what the G5 bundle uses.
package com.ur.polyscope.concept.operations.location;

public class ConceptLocation {

	public String getName() {
		return null;
	}

	public String getPath() {
		return null;
	}

	public String getFullPath() {
		return null;
	}
}
