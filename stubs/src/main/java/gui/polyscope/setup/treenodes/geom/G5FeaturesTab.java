// Stand-in for the host application's G5FeaturesTab: only what the G5 bundle uses.
package gui.polyscope.setup.treenodes.geom;

public enum G5FeaturesTab {
	ADD_LINE_FEATURE, ADD_PLANE_FEATURE, ADD_POINT_FEATURE;
}
