// Stand-in for the host application's robot-mode change messages: each robot mode that the robot publishes is told as a
// message (written to the log), except while a source vetoes these messages through VetoListener.
package com.ur.polyscope.viewfacade.monitor.veto;

import com.ur.lang.react.Recipe;
import com.ur.monitor.Source;
import com.ur.monitor.model.RobotMode;
import com.ur.util.event.EventManager;
import com.ur.util.event.EventNotificationService;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RobotModeChangeMessages implements VetoListener {

	private final Map<VetoType, Set<Class<?>>> vetoes = new ConcurrentHashMap<>();

	@Inject
	public RobotModeChangeMessages(@Source(RobotMode.class) Recipe<RobotMode> robotModes, EventManager eventManager) {
		EventNotificationService.register(this, VetoListener.class, this);
		// Some views send their vetoes through the event manager instead.
		eventManager.addStrongListener(VetoListener.class, this);
		robotModes.subscribe(robotMode -> {
			if (!isVetoed(VetoType.ROBOTMODE_CHANGE_MESSAGES)) {
				System.out.println("Robot mode message: " + robotMode.getRobotMode() + ", safety mode " + robotMode.getSafetyMode());
			}
		});
	}

	@Override
	public void veto(Class<?> source, VetoType vetoType) {
		sources(vetoType).add(source);
		System.out.println(vetoType + " vetoed by " + source.getSimpleName());
	}

	@Override
	public void cancelVeto(Class<?> source, VetoType vetoType) {
		sources(vetoType).remove(source);
		System.out.println(vetoType + " veto of " + source.getSimpleName() + " lifted");
	}

	public boolean isVetoed(VetoType vetoType) {
		return !sources(vetoType).isEmpty();
	}

	private Set<Class<?>> sources(VetoType vetoType) {
		return vetoes.computeIfAbsent(vetoType, type -> ConcurrentHashMap.newKeySet());
	}
}
