// Stand-in for the host application's RobotDeviceService: keeps the set of simulated-device vetoes, each keyed by its
// owner, and prints the set whenever it changes; and the view locks of the simulation switch.
package com.ur.polyscope.simulation;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.inject.Singleton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

@Singleton
public class RobotDeviceService {

	private final Set<Class<?>> simulatedDeviceVetoes = new CopyOnWriteArraySet<>();
	private final Set<Class<?>> viewLocks = new CopyOnWriteArraySet<>();
	private final List<ChangeListener> viewLockListeners = new CopyOnWriteArrayList<>();

	/**
	 * While any owner holds a view lock, the simulation switch cannot be used; its change listeners hear each change.
	 */
	public void addViewLock(Class<?> owner) {
		viewLocks.add(owner);
		viewLockListeners.forEach(listener -> listener.stateChanged(new ChangeEvent(this)));
	}

	public void removeViewLock(Class<?> owner) {
		viewLocks.remove(owner);
		viewLockListeners.forEach(listener -> listener.stateChanged(new ChangeEvent(this)));
	}

	public boolean isViewLocked() {
		return !viewLocks.isEmpty();
	}

	public void addViewLockListener(ChangeListener listener) {
		viewLockListeners.add(listener);
	}

	public void addSimulatedDeviceVeto(Class<?> owner) {
		simulatedDeviceVetoes.add(owner);
		System.out.println("Simulated-device vetoes: " + simulatedDeviceVetoes);
	}

	public void removeSimulatedDeviceVeto(Class<?> owner) {
		simulatedDeviceVetoes.remove(owner);
		System.out.println("Simulated-device vetoes: " + simulatedDeviceVetoes);
	}

	public Set<Class<?>> getSimulatedDeviceVetoes() {
		return simulatedDeviceVetoes;
	}
}
