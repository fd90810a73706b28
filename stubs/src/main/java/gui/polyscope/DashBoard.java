// Stand-in for the host application's DashBoard: only what the G5 bundle uses.
package gui.polyscope;

public class DashBoard {

}
