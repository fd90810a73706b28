// Stand-in for the host application's Directories: the programs folder, set by the system property "g5.programs.dir",
// else "programs" in the settings folder.
package com.ur.disk;

import com.ur.lang.persist.WriteableModuleSettings;

import java.io.File;

public class Directories {

	public static File programs() {
		File programs = new File(System.getProperty("g5.programs.dir", new File(WriteableModuleSettings.settingsFolder(), "programs").getPath()));
		programs.mkdirs();
		return programs;
	}
}
