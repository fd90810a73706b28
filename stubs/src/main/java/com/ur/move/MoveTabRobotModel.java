// Stand-in for the host application's MoveTabRobotModel: only what the G5 bundle uses.
package com.ur.move;

import gui.polyscope.setup.treenodes.geom.GeomPoseNode;

public class MoveTabRobotModel {

	public void setJoggableGeomFeature(GeomPoseNode feature) {
	}
}
