// Stand-in for the host application's Privilege: only what the G5 bundle uses.
package com.ur.security;

import com.ur.util.event.Subscription;

import java.util.function.BiConsumer;

public interface Privilege<L> {

	L getLevel();

	Subscription addLevelChangeListener(BiConsumer<L, L> listener);
}
