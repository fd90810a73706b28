// Stand-in for the host application's ApplicationStateVisualization: only what the G5 bundle uses.
package com.ur.swing.extensible;

public interface ApplicationStateVisualization {

	void setHeader(ViewLayout header);
}
