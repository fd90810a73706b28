// Stand-in for the host application's LoadProgramOnStartup: only what the G5 bundle uses.
package com.ur.polyscope.defaultprogram.api;

public class LoadProgramOnStartup {

	public boolean shouldLoad() {
		return false;
	}

	public void load() {
	}
}
