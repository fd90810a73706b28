// Stand-in for the host application's PrivilegeImpl: only what the G5 bundle uses.
package com.ur.security;

import com.ur.util.event.Subscription;

import java.util.function.BiConsumer;

public class PrivilegeImpl<L> implements Privilege<L> {

	public PrivilegeImpl(Class<L> levelType) {
	}

	public <V> void set(Class<V> key, V value) {
	}

	@Override
	public L getLevel() {
		return null;
	}

	@Override
	public Subscription addLevelChangeListener(BiConsumer<L, L> listener) {
		return null;
	}
}
