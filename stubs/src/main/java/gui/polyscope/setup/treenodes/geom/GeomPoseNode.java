// Stand-in for the host application's GeomPoseNode: only what the G5 bundle uses.
package gui.polyscope.setup.treenodes.geom;

public class GeomPoseNode {

	public void setShowAxes(boolean showAxes) {
	}

	public void setIsVariable(boolean isVariable, boolean flag) {
	}

	public void setJoggableEnabled(boolean joggableEnabled) {
	}
}
