// Stand-in for the host application's ConceptLocationFactory: only what the G5 bundle uses.
package com.ur.polyscope.concept.operations.location;

public class ConceptLocationFactory {

	public ConceptLocation get(String name, String path, String type) {
		return new ConceptLocation(name, path, type);
	}
}
