// Stand-in for the host application's Installation: its components, one of each type, and its metadata.
package com.ur.polyscope.installation;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class Installation {

	private final Map<Class<?>, Object> metaData = new HashMap<>();

	private final Map<Class<?>, Object> components = new HashMap<>();

	/**
	 * The installation's component of the type, made with its defaults on first use.
	 */
	public <T> T getComponent(Class<T> componentType) {
		return componentType.cast(components.computeIfAbsent(componentType, type -> {
			try {
				return type.getConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalArgumentException("No installation component " + type.getName(), e);
			}
		}));
	}

	public Collection<Object> getComponents() {
		return components.values();
	}

	public void setComponent(Object component) {
		components.put(component.getClass(), component);
	}

	public <T> T getMetaData(Class<T> metaDataType) {
		return metaDataType.cast(metaData.get(metaDataType));
	}

	public void setMetaData(Object metaData) {
		this.metaData.put(metaData.getClass(), metaData);
	}
}
