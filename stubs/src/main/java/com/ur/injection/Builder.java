// Stand-in for the host application's Builder: only what the G5 bundle uses.
package com.ur.injection;

public class Builder {

	public <T> T get(Class<T> type) {
		return null;
	}
}
