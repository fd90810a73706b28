// Stand-in for the host application's SaveProgramService: only what the G5 bundle uses.
package gui.polyscope;

public class SaveProgramService {

}
