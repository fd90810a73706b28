// Stand-in for the host application's ProgramInstallationService: programs and installations by their locations.
package com.ur.polyscope.concept.operations;

import com.ur.polyscope.concept.operations.location.ConceptLocation;
import com.ur.polyscope.concept.operations.resource.InstallationResource;
import com.ur.polyscope.concept.operations.resource.ProgramResource;

public interface ProgramInstallationService {

	ProgramResource getProgram(ConceptLocation source);

	InstallationResource getInstallation(ConceptLocation source);
}
