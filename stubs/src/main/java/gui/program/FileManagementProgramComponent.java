// Stand-in for the host application's FileManagementProgramComponent: only what the G5 bundle uses.
package gui.program;

public class FileManagementProgramComponent {

}
