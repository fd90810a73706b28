// Stand-in for the host application's GeomPlaneNode: only what the G5 bundle uses.
package gui.polyscope.setup.treenodes.geom;

public class GeomPlaneNode {

	public void setShowAxes(boolean showAxes) {
	}

	public void setIsVariable(boolean isVariable, boolean flag) {
	}
}
