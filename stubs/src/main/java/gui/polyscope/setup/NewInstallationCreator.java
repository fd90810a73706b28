// Stand-in for the host application's NewInstallationCreator: only what the G5 bundle uses.
package gui.polyscope.setup;

public class NewInstallationCreator {

}
