// Stand-in for the host application's RunPanel: only what the G5 bundle uses.
package gui.polyscope;

public interface RunPanel {

}
