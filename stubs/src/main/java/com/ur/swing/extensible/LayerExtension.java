// Stand-in for the host application's LayerExtension: only what the G5 bundle uses.
package com.ur.swing.extensible;

public interface LayerExtension {

	Layer createLayer();
}
