// Stand-in for the host application's ProgramRootNode: only what the G5 bundle uses.
package gui.program;

public class ProgramRootNode {

}
