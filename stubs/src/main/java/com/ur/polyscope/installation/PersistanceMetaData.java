// Stand-in for the host application's PersistanceMetaData: the file that an installation is kept in.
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
		return new File(file.getParentFile(), fileName());
	}

	public String directory() {
		return file.getParent();
	}

	/**
	 * The file's name without its extension.
	 */
	public String fileName() {
		return file.getName().replaceFirst("\\.[^.]*$", "");
	}
}
