// Stand-in for the host application's RemoteControl: only what the G5 bundle uses.
package com.ur.polyscope.safety.remotecontrol;

public class RemoteControl {

	public boolean isFiltering() {
		return false;
	}
}
