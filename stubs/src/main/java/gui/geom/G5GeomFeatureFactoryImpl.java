// Stand-in for the host application's G5GeomFeatureFactoryImpl: only what the G5 bundle uses.
package gui.geom;

import gui.polyscope.setup.treenodes.geom.GeomLineNode;
import gui.polyscope.setup.treenodes.geom.GeomPlaneNode;
import gui.polyscope.setup.treenodes.geom.GeomPoseNode;

public class G5GeomFeatureFactoryImpl implements GeomFeatureFactory {

	@Override
	public GeomPoseNode createPoseNode(boolean flag1, boolean flag2) {
		return null;
	}

	@Override
	public GeomLineNode createLineNode() {
		return null;
	}

	@Override
	public GeomPlaneNode createPlaneNode() {
		return null;
	}
}
