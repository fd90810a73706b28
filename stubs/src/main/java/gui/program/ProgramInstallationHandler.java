// Stand-in for the host application's ProgramInstallationHandler: only what the G5 bundle uses.
package gui.program;

public interface ProgramInstallationHandler {

}
