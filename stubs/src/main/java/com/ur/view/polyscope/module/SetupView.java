// Stand-in for the host application's SetupView: only what the G5 bundle uses.
package com.ur.view.polyscope.module;

public interface SetupView {

}
