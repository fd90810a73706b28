// Stand-in for the host application's InstallationStateListener: only what the G5 bundle uses.
package com.ur.polyscope.installation;

public interface InstallationStateListener {

	void installationLoaded(Installation installation);

	void installationModified();

	void installationSaved();

	public static class Template implements InstallationStateListener {

		@Override
		public void installationLoaded(Installation installation) {
		}

		@Override
		public void installationModified() {
		}

		@Override
		public void installationSaved() {
		}
	}
}
