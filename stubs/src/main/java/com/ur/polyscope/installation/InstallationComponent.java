// Stand-in for the host application's InstallationComponent: only what the G5 bundle uses.
package com.ur.polyscope.installation;

public interface InstallationComponent {

}
