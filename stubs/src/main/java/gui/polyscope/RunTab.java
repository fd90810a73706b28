// Stand-in for the host application's RunTab: only what the G5 bundle uses.
package gui.polyscope;

public class RunTab {

}
