// Stand-in for the host application's ProgramRootNodeSave: only what the G5 bundle uses.
package gui.program;

public class ProgramRootNodeSave {

}
