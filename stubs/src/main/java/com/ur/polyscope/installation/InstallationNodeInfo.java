// Stand-in for the host application's InstallationNodeInfo: only what the G5 bundle uses.
package com.ur.polyscope.installation;

public interface InstallationNodeInfo {

	InstallationNode getInstallationNode();
}
