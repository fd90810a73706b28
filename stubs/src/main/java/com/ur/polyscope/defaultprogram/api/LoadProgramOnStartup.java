// Stand-in for the host application's LoadProgramOnStartup: the default program, kept in the settings file
// defaultprogram.properties ("program": a program file, in the programs folder unless the path is absolute;
// "loadOnStartup": whether it is loaded at start).
package com.ur.polyscope.defaultprogram.api;

import com.ur.disk.Directories;
import com.ur.lang.persist.WriteableModuleSettings;
import com.ur.program.edit.infrastructure.ProgramFilePersistence;

import javax.inject.Inject;
import javax.swing.SwingUtilities;

public class LoadProgramOnStartup {

	private final WriteableModuleSettings settings = new WriteableModuleSettings("defaultprogram.properties");
	private final ProgramFilePersistence programFilePersistence;

	@Inject
	public LoadProgramOnStartup(ProgramFilePersistence programFilePersistence) {
		this.programFilePersistence = programFilePersistence;
	}

	public boolean shouldLoad() {
		return settings.properties().getBoolean("loadOnStartup", false) && !settings.properties().getProperty("program", "").isEmpty();
	}

	/**
	 * Makes the default program the current one. Like a load in the host, it completes later on the Swing thread,
	 * after the first screen has been shown.
	 */
	public void load() {
		SwingUtilities.invokeLater(() -> programFilePersistence.load(
				Directories.programs().toPath().resolve(settings.properties().getProperty("program")).toFile()));
	}
}
