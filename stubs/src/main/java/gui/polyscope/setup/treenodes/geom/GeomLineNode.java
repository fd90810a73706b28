// Stand-in for the host application's GeomLineNode: only what the G5 bundle uses.
package gui.polyscope.setup.treenodes.geom;

public class GeomLineNode {

}
