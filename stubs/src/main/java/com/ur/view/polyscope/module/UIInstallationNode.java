// Stand-in for the host application's UIInstallationNode: only what the G5 bundle uses.
package com.ur.view.polyscope.module;

public class UIInstallationNode {

}
