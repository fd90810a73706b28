// Stand-in for the host application's settings properties (what WriteableModuleSettings.properties() returns): only what the G5 bundle uses.
package com.ur.lang.persist;

public class ModuleProperties {

	public boolean getBoolean(String key, boolean defaultValue) {
		return false;
	}

	public long getLong(String key, long defaultValue) {
		return 0;
	}

	public void setProperty(String key, String value) {
	}
}
