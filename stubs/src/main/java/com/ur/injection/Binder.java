// Stand-in for the host application's Binder: collects the bundle's bindings for a Guice container.
package com.ur.injection;

import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Module;
import com.google.inject.multibindings.Multibinder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class Binder {

	private final List<Consumer<com.google.inject.Binder>> bindings = new ArrayList<>();
	private final List<Class<?>> extensionPoints = new ArrayList<>();

	public <T> void bindClass(Class<T> type, Class<? extends T> implementation) {
		bindings.add(binder -> binder.bind(type).to(implementation));
	}

	public <T> void bindToExtensionPoint(Class<T> extensionPoint, Class<? extends T> implementation) {
		bindings.add(binder -> Multibinder.newSetBinder(binder, extensionPoint).addBinding().to(implementation));
	}

	public <T> void bindInstance(Class<T> type, T instance) {
		bindings.add(binder -> binder.bind(type).toInstance(instance));
	}


	public void registerExtensionPoint(Class<?> extensionPointType) {
		extensionPoints.add(extensionPointType);
	}

	public List<Class<?>> getExtensionPoints() {
		return extensionPoints;
	}

	/**
	 * Creates the container of every binding made so far, beside the given host modules.
	 */
	public Builder build(Module... hostModules) {
		List<Module> modules = new ArrayList<>(List.of(hostModules));
		modules.add(new AbstractModule() {
			@Override
			protected void configure() {
				bindings.forEach(binding -> binding.accept(binder()));
			}
		});
		return Guice.createInjector(modules).getInstance(Builder.class);
	}
}
