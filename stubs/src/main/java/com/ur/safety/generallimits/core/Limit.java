// Stand-in for the host application's Limit: only what the G5 bundle uses.
package com.ur.safety.generallimits.core;

public class Limit<T> {

	public T getNormalValue() {
		return null;
	}
}
