// Stand-in for the host application's SetupFeatureContainerNode: only what the G5 bundle uses.
package gui.polyscope.setup.treenodes.geom;

public class SetupFeatureContainerNode {

	public GeomPoseNode getCameraView() {
		return null;
	}

	public void insertGeomNode(GeomPoseNode node) {
	}

	public void insertGeomLineNodeBetweenPoints(GeomLineNode lineNode, GeomPoseNode point1, GeomPoseNode point2) {
	}

	public void insertGeomPlaneNodeWithPoints(GeomPlaneNode planeNode, GeomPoseNode point1, GeomPoseNode point2,
			GeomPoseNode point3) {
	}
}
