// Stand-in for the host application's TCPSettings: only what the G5 bundle uses.
package com.ur.polyscope.internaltcp.domain;

public class TCPSettings {

	public boolean isToolPayloadSet() {
		return false;
	}
}
