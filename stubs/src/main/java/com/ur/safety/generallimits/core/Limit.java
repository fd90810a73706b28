// Stand-in for the host application's Limit: a safety limit's value in normal mode.
package com.ur.safety.generallimits.core;

public class Limit<T> {

	private final T normalValue;

	public Limit(T normalValue) {
		this.normalValue = normalValue;
	}

	public T getNormalValue() {
		return normalValue;
	}
}
