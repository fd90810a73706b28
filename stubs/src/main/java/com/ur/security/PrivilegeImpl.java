// Stand-in for the host application's PrivilegeImpl: a privilege whose level is its level type's first constant
// (allowed) unless its PrivilegeRestriction restricts the current access state, then the last one (locked).
package com.ur.security;

import com.ur.polyscope.security.PrivilegeRestriction;
import com.ur.polyscope.security.UserAccessState;
import com.ur.util.event.Subscription;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

public class PrivilegeImpl<L> implements Privilege<L> {

	private final L[] levels;
	private final Map<Class<?>, Object> values = new ConcurrentHashMap<>();
	private final List<BiConsumer<L, L>> listeners = new CopyOnWriteArrayList<>();
	private L level;

	public PrivilegeImpl(Class<L> levelType) {
		this.levels = levelType.getEnumConstants();
		this.level = levels[0];
	}

	public <V> void set(Class<V> key, V value) {
		values.put(key, value);
	}

	/**
	 * Recomputes the level for the access state and tells the listeners when it changed.
	 */
	public void update(UserAccessState state) {
		PrivilegeRestriction restriction = (PrivilegeRestriction) values.get(PrivilegeRestriction.class);
		L oldLevel = level;
		level = restriction != null && restriction.isRestrictedIn(state) ? levels[levels.length - 1] : levels[0];
		if (oldLevel != level) {
			listeners.forEach(listener -> listener.accept(oldLevel, level));
		}
	}

	@Override
	public L getLevel() {
		return level;
	}

	@Override
	public Subscription addLevelChangeListener(BiConsumer<L, L> listener) {
		listeners.add(listener);
		return () -> listeners.remove(listener);
	}
}
