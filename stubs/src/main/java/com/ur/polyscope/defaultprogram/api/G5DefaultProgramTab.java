// Stand-in for the host application's G5DefaultProgramTab: only what the G5 bundle uses.
package com.ur.polyscope.defaultprogram.api;

public class G5DefaultProgramTab {

}
