// Stand-in for the host application's G3DefaultProgramTab: only what the G5 bundle uses.
package com.ur.polyscope.defaultprogram.api;

public class G3DefaultProgramTab {

	public static final String SHOW_DEFAULT_PROGRAM_ACTION = "SHOW_DEFAULT_PROGRAM_ACTION";
}
