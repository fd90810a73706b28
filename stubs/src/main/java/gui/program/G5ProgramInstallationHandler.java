// Stand-in for the host application's G5ProgramInstallationHandler: only what the G5 bundle uses.
package gui.program;

public class G5ProgramInstallationHandler implements ProgramInstallationHandler {

}
