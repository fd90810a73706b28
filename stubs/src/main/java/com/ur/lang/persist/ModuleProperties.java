// Stand-in for the host application's settings properties (what WriteableModuleSettings.properties() returns): only what the G5 bundle uses.
package com.ur.lang.persist;

import java.util.Properties;

public class ModuleProperties extends Properties {

	public boolean getBoolean(String key, boolean defaultValue) {
		return Boolean.parseBoolean(getProperty(key, String.valueOf(defaultValue)));
	}

	public long getLong(String key, long defaultValue) {
		return Long.parseLong(getProperty(key, String.valueOf(defaultValue)));
	}
}
