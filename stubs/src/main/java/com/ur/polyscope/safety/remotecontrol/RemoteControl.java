// Stand-in for the host application's RemoteControl: whether the robot is under remote control; RemoteControlListeners
// hear each change. While it is not, the user interface filters remote commands out (isFiltering).
package com.ur.polyscope.safety.remotecontrol;

import com.ur.util.event.EventManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RemoteControl {

	private final EventManager eventManager;
	private boolean remoteControl;

	@Inject
	public RemoteControl(EventManager eventManager) {
		this.eventManager = eventManager;
	}

	public boolean isFiltering() {
		return !remoteControl;
	}

	public void setRemoteControl(boolean isRemoteControl) {
		remoteControl = isRemoteControl;
		eventManager.fireEvent(RemoteControlListener.class, listener -> listener.remoteControlStateChanged(isRemoteControl));
	}
}
