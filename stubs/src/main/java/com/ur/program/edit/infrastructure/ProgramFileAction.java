// Stand-in for the host application's ProgramFileAction: only what the G5 bundle uses.
package com.ur.program.edit.infrastructure;

public class ProgramFileAction {

}
