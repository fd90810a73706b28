// Stand-in for the host application's ScriptFileManagerConfiguration: a file dialog on the script files, which are kept
// in the programs folder.
package com.ur.view.filechooser;

import com.ur.disk.Directories;

public class ScriptFileManagerConfiguration extends FileManagerConfiguration {

	public ScriptFileManagerConfiguration(String title) {
		super(title, Directories.programs());
	}
}
