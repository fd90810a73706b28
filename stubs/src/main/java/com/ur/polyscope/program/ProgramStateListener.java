// Stand-in for the host application's ProgramStateListener: only what the G5 bundle uses.
package com.ur.polyscope.program;

public interface ProgramStateListener {

}
