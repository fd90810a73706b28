// Stand-in for the host application's SetupFeatureContainerNode: only what the G5 bundle uses.
package gui.polyscope.setup.treenodes.geom;

public class SetupFeatureContainerNode {

}
