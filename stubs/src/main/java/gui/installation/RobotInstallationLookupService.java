// Stand-in for the host application's RobotInstallationLookupService: only what the G5 bundle uses.
package gui.installation;

public class RobotInstallationLookupService {

}
