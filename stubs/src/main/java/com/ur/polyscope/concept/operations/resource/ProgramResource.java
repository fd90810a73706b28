// Stand-in for the host application's ProgramResource: a program file and its installation.
package com.ur.polyscope.concept.operations.resource;

import com.ur.polyscope.concept.operations.location.ConceptLocation;

public interface ProgramResource {

	InstallationResource getInstallation();

	boolean setInstallation(InstallationResource installation);

	boolean setInstallation(ConceptLocation installation);
}
