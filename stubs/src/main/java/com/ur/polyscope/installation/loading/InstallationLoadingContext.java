// Stand-in for the host application's InstallationLoadingContext: only what the G5 bundle uses.
package com.ur.polyscope.installation.loading;

public class InstallationLoadingContext {

}
