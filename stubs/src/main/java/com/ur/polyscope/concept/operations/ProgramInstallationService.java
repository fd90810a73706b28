// Stand-in for the host application's ProgramInstallationService: only what the G5 bundle uses.
package com.ur.polyscope.concept.operations;

public interface ProgramInstallationService {

}
