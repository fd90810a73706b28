// Stand-in for the host application's WriteableModuleSettings: only what the G5 bundle uses.
package com.ur.lang.persist;

import java.io.IOException;

public class WriteableModuleSettings {

	public WriteableModuleSettings(String fileName) {
	}

	public ModuleProperties properties() {
		return null;
	}

	public void write() throws IOException {
	}
}
