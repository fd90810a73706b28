// Stand-in for the host application's AddLayer: only what the G5 bundle uses.
package com.ur.swing.extensible;

public interface AddLayer {

	void addLayer(Layer layer);
}
