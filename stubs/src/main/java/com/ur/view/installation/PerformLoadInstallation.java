// Stand-in for the host application's PerformLoadInstallation: only what the G5 bundle uses.
package com.ur.view.installation;

public class PerformLoadInstallation {

}
