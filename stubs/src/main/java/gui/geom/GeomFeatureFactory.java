// Stand-in for the host application's GeomFeatureFactory: only what the G5 bundle uses.
package gui.geom;

import gui.polyscope.setup.treenodes.geom.GeomLineNode;
import gui.polyscope.setup.treenodes.geom.GeomPlaneNode;
import gui.polyscope.setup.treenodes.geom.GeomPoseNode;

public interface GeomFeatureFactory {

	GeomPoseNode createPoseNode(boolean flag1, boolean flag2);

	GeomLineNode createLineNode();

	GeomPlaneNode createPlaneNode();
}
