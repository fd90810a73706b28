// Stand-in for the host application's InstallationModule: only what the G5 bundle uses.
package com.ur.view.polyscope.module.installation;

public class InstallationModule {

}
