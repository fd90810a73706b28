// Stand-in for the host application's GeomLineNode: only what the G5 bundle uses.
package gui.polyscope.setup.treenodes.geom;

public class GeomLineNode {

	public void setShowAxes(boolean showAxes) {
	}

	public void setIsVariable(boolean isVariable, boolean flag) {
	}
}
