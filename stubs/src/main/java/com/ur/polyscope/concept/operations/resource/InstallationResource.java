// Stand-in for the host application's InstallationResource: only what the G5 bundle uses.
package com.ur.polyscope.concept.operations.resource;

public interface InstallationResource {

}
