// Stand-in for the robot controller, a device that is not rebuilt: each line that the controller is sent is appended
// to controller.log in the settings folder, so a run can read what was sent.
package com.ur.polyscope.controllerinterface;

import com.ur.lang.persist.WriteableModuleSettings;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;

public final class ControllerLog {

	private ControllerLog() {
	}

	public static File file() {
		return new File(WriteableModuleSettings.settingsFolder(), "controller.log");
	}

	public static synchronized void send(String line) {
		file().getParentFile().mkdirs();
		try (Writer writer = new FileWriter(file(), true)) {
			writer.write(line + System.lineSeparator());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
