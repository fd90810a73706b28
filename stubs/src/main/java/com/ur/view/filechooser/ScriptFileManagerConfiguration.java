// Stand-in for the host application's ScriptFileManagerConfiguration: only what the G5 bundle uses.
package com.ur.view.filechooser;

public class ScriptFileManagerConfiguration {

	public ScriptFileManagerConfiguration(String title) {
	}
}
