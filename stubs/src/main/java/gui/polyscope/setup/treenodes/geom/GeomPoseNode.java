// Stand-in for the host application's GeomPoseNode: a point feature, known by its name.
package gui.polyscope.setup.treenodes.geom;

public class GeomPoseNode {

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setShowAxes(boolean showAxes) {
	}

	public void setIsVariable(boolean isVariable, boolean flag) {
	}

	public void setJoggableEnabled(boolean joggableEnabled) {
	}
}
