// Stand-in for the host application's J3DComponent: only what the G5 bundle uses.
package com.ur.polyscope.visualizer.j3dcomponent;

public interface J3DComponent {

}
