// Stand-in for the host application's Subscription: only what the G5 bundle uses.
package com.ur.util.event;

public interface Subscription {

	Subscription NULL = new Subscription() {
		@Override
		public void dispose() {
		}
	};

	void dispose();
}
