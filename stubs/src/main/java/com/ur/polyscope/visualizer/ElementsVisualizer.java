// Stand-in for the host application's ElementsVisualizer: only what the G5 bundle uses.
package com.ur.polyscope.visualizer;

public class ElementsVisualizer {

	public static class ElementsVisualizerAggregator {
	}
}
