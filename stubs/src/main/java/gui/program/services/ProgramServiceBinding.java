// Stand-in for the host application's ProgramServiceBinding: only what the G5 bundle uses.
package gui.program.services;

public class ProgramServiceBinding {

}
