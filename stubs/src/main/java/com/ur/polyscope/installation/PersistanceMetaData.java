// Stand-in for the host application's PersistanceMetaData: only what the G5 bundle uses.
package com.ur.polyscope.installation;

import java.io.File;

public class PersistanceMetaData {

	private final File file;

	public PersistanceMetaData(File file) {
		this.file = file;
	}

	public File file() {
		return file;
	}

	public File fileWithoutExtension() {
		return null;
	}

	public String directory() {
		return null;
	}

	public String fileName() {
		return null;
	}
}
