// Stand-in for the host application's WriteableModuleSettings: a properties file in the settings folder.
package com.ur.lang.persist;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

public class WriteableModuleSettings {

	private final File file;
	private ModuleProperties properties;

	public WriteableModuleSettings(String fileName) {
		this.file = new File(settingsFolder(), fileName);
	}

	/**
	 * The folder of the settings files: the system property "g5.settings.dir", else ~/.g5.
	 */
	public static File settingsFolder() {
		return new File(System.getProperty("g5.settings.dir", System.getProperty("user.home") + File.separator + ".g5"));
	}

	public synchronized ModuleProperties properties() {
		if (properties == null) {
			properties = new ModuleProperties();
			if (file.isFile()) {
				try (Reader reader = new FileReader(file)) {
					properties.load(reader);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return properties;
	}

	public synchronized void write() throws IOException {
		file.getParentFile().mkdirs();
		try (Writer writer = new FileWriter(file)) {
			properties().store(writer, null);
		}
	}
}
