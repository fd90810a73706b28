// Stand-in for the host application's Privileges: the privilege of each restricted point, re-evaluated against the
// current access state whenever it or the privileges change.
package com.ur.polyscope.security;

import com.ur.security.Privilege;
import com.ur.security.PrivilegeImpl;
import com.ur.util.event.EventManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Privileges {

	private final Map<RestrictedPoint<?>, Privilege<?>> privileges = new ConcurrentHashMap<>();
	private final UserAccessControl userAccessControl;

	@Inject
	public Privileges(UserAccessControl userAccessControl, EventManager eventManager) {
		this.userAccessControl = userAccessControl;
		eventManager.addStrongListener(AccessControlStateListener.class, (oldState, currentState) -> updateAll());
	}

	public <L> void setPrivilege(RestrictedPoint<L> restrictedPoint, Privilege<L> privilege) {
		privileges.put(restrictedPoint, privilege);
		update(privilege);
	}

	/**
	 * The point's privilege; a point that was given none is never restricted.
	 */
	@SuppressWarnings("unchecked")
	public <L> Privilege<L> getPrivilege(RestrictedPoint<L> restrictedPoint) {
		return (Privilege<L>) privileges.computeIfAbsent(restrictedPoint, point -> new PrivilegeImpl<>(restrictedPoint.getLevelType()));
	}

	public void updateAll() {
		privileges.values().forEach(this::update);
	}

	private void update(Privilege<?> privilege) {
		if (privilege instanceof PrivilegeImpl) {
			((PrivilegeImpl<?>) privilege).update(userAccessControl.getCurrentState());
		}
	}
}
