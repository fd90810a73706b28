// Stand-in for the host application's InstallationFilePersistence: only what the G5 bundle uses.
package com.ur.view.polyscope.persistence.installation;

public class InstallationFilePersistence {
	public static final Object LOAD_INSTALLATION = null;
	public static final Object NEW_INSTALLATION = null;
	public static final Object SAVE_INSTALLATION = null;
}
