// Stand-in for the host application's InstallationFilePersistence: only what the G5 bundle uses.
package com.ur.view.polyscope.persistence.installation;

import com.ur.swing.FlipManager;

import javax.swing.Action;

/**
 * Shares one static flip manager through its accessors; each action factory here returns null.
 */
public class InstallationFilePersistence {
	public static final String LOAD_INSTALLATION = "LOAD_INSTALLATION";
	public static final String NEW_INSTALLATION = "NEW_INSTALLATION";
	public static final String SAVE_INSTALLATION = "SAVE_INSTALLATION";

	private static FlipManager flipManager;

	public static FlipManager getFlipManager() {
		return flipManager;
	}

	public static void setFlipManager(FlipManager flipManager) {
		InstallationFilePersistence.flipManager = flipManager;
	}

	public Action createNewDefaultInstallation() {
		return null;
	}

	public Action createLoadInstallation() {
		return null;
	}

	public Action createSaveAsInstallation() {
		return null;
	}
}
