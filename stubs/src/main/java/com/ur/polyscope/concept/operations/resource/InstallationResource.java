// Stand-in for the host application's InstallationResource: only what the G5 bundle uses.
package com.ur.polyscope.concept.operations.resource;

import com.ur.polyscope.concept.operations.location.ConceptLocation;

public interface InstallationResource {

	ConceptLocation getLocation();

	boolean exists();
}
