// Stand-in for the host application's ZoomRenderer: only what the G5 bundle uses.
package com.ur.polyscope.visualizer.camera;

public class ZoomRenderer {

}
