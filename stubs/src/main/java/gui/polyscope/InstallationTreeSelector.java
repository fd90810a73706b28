// Stand-in for the host application's InstallationTreeSelector: only what the G5 bundle uses.
package gui.polyscope;

public interface InstallationTreeSelector {

}
