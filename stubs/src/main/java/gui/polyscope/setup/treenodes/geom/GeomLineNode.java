// Stand-in for the host application's GeomLineNode: a line feature, known by its name, through its points.
package gui.polyscope.setup.treenodes.geom;

import java.util.ArrayList;
import java.util.List;

public class GeomLineNode {

	private String name;
	private List<GeomPoseNode> points = new ArrayList<>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<GeomPoseNode> getPoints() {
		return points;
	}

	public void setPoints(List<GeomPoseNode> points) {
		this.points = points;
	}

	public void setShowAxes(boolean showAxes) {
	}

	public void setIsVariable(boolean isVariable, boolean flag) {
	}
}
