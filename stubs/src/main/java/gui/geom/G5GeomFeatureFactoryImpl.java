// Stand-in for the host application's G5GeomFeatureFactoryImpl: makes new point, line and plane features.
package gui.geom;

import gui.polyscope.setup.treenodes.geom.GeomLineNode;
import gui.polyscope.setup.treenodes.geom.GeomPlaneNode;
import gui.polyscope.setup.treenodes.geom.GeomPoseNode;

public class G5GeomFeatureFactoryImpl implements GeomFeatureFactory {

	@Override
	public GeomPoseNode createPoseNode(boolean flag1, boolean flag2) {
		return new GeomPoseNode();
	}

	@Override
	public GeomLineNode createLineNode() {
		return new GeomLineNode();
	}

	@Override
	public GeomPlaneNode createPlaneNode() {
		return new GeomPlaneNode();
	}
}
