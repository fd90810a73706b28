// Stand-in for the host application's Builder: hands out the objects of the Guice container.
package com.ur.injection;

import com.google.inject.Injector;
import com.google.inject.Key;

import javax.inject.Inject;

public class Builder {

	private final Injector injector;

	@Inject
	public Builder(Injector injector) {
		this.injector = injector;
	}

	public <T> T get(Class<T> type) {
		return injector.getInstance(type);
	}

	public <T> T get(Key<T> key) {
		return injector.getInstance(key);
	}
}
