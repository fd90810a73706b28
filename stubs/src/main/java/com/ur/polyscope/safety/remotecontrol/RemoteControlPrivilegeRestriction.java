// Stand-in for the host application's RemoteControlPrivilegeRestriction: only what the G5 bundle uses.
package com.ur.polyscope.safety.remotecontrol;

public class RemoteControlPrivilegeRestriction {

}
