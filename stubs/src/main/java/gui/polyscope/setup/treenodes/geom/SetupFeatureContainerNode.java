// Stand-in for the host application's SetupFeatureContainerNode: the installation's features, each named by its kind and number (Point_1, Line_1, Plane_1) as it is inserted.
package gui.polyscope.setup.treenodes.geom;

import java.util.ArrayList;
import java.util.List;

public class SetupFeatureContainerNode {

	private List<Object> features = new ArrayList<>();
	private Runnable changeListener = () -> {
	};

	public List<Object> getFeatures() {
		return features;
	}

	/**
	 * Used by the installation file's reader.
	 */
	public void setFeatures(List<Object> features) {
		this.features = features;
	}

	/**
	 * Told of each insert, so that the installation counts as changed.
	 */
	public void setChangeListener(Runnable changeListener) {
		this.changeListener = changeListener;
	}

	public GeomPoseNode getCameraView() {
		return null;
	}

	public void insertGeomNode(GeomPoseNode node) {
		node.setName(nextName(GeomPoseNode.class, "Point"));
		insert(node);
	}

	public void insertGeomLineNodeBetweenPoints(GeomLineNode lineNode, GeomPoseNode point1, GeomPoseNode point2) {
		lineNode.setName(nextName(GeomLineNode.class, "Line"));
		lineNode.setPoints(new ArrayList<>(List.of(point1, point2)));
		insert(lineNode);
	}

	public void insertGeomPlaneNodeWithPoints(GeomPlaneNode planeNode, GeomPoseNode point1, GeomPoseNode point2,
			GeomPoseNode point3) {
		planeNode.setName(nextName(GeomPlaneNode.class, "Plane"));
		planeNode.setPoints(new ArrayList<>(List.of(point1, point2, point3)));
		insert(planeNode);
	}

	private String nextName(Class<?> kind, String prefix) {
		return prefix + "_" + (features.stream().filter(kind::isInstance).count() + 1);
	}

	private void insert(Object feature) {
		features.add(feature);
		changeListener.run();
	}
}
