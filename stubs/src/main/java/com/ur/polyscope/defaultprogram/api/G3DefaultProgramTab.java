// Stand-in for the host application's G3DefaultProgramTab: only what the G5 bundle uses.
package com.ur.polyscope.defaultprogram.api;

public enum G3DefaultProgramTab {
	SHOW_DEFAULT_PROGRAM_ACTION;
}
