// Stand-in for the host application's ProgramRootNodeLoad: only what the G5 bundle uses.
package gui.program;

public class ProgramRootNodeLoad {

}
