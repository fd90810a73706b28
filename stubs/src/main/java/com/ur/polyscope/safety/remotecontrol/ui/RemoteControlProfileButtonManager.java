// Stand-in for the host application's RemoteControlProfileButtonManager: only what the G5 bundle uses.
package com.ur.polyscope.safety.remotecontrol.ui;

public class RemoteControlProfileButtonManager {

}
