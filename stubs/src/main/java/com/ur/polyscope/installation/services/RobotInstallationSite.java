// Stand-in for the host application's RobotInstallationSite: only what the G5 bundle uses.
package com.ur.polyscope.installation.services;

public class RobotInstallationSite {

}
