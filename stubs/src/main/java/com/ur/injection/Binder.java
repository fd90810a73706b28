// Stand-in for the host application's Binder: only what the G5 bundle uses.
package com.ur.injection;

public class Binder {

	public <T> void bindClass(Class<T> type, Class<? extends T> implementation) {
	}

	public <T> void bindToExtensionPoint(Class<T> extensionPoint, Class<? extends T> implementation) {
	}

	public <T> void bindInstance(Class<T> type, T instance) {
	}
}
