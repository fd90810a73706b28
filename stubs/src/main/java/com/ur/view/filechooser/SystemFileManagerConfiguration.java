// Stand-in for the host application's SystemFileManagerConfiguration: a file dialog on the configuration files, which
// are kept in the settings folder.
package com.ur.view.filechooser;

import com.ur.lang.persist.WriteableModuleSettings;

public class SystemFileManagerConfiguration extends FileManagerConfiguration {

	public SystemFileManagerConfiguration(String title) {
		super(title, WriteableModuleSettings.settingsFolder());
	}
}
