// Stand-in for the host application's Installation: only what the G5 bundle uses.
package com.ur.polyscope.installation;

import java.util.HashMap;
import java.util.Map;

public class Installation {

	private final Map<Class<?>, Object> metaData = new HashMap<>();

	public <T> T getComponent(Class<T> componentType) {
		return null;
	}

	public <T> T getMetaData(Class<T> metaDataType) {
		return metaDataType.cast(metaData.get(metaDataType));
	}

	public void setMetaData(Object metaData) {
		this.metaData.put(metaData.getClass(), metaData);
	}
}
