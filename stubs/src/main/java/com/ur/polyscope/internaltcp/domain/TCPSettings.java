// Stand-in for the host application's TCPSettings: whether the tool's payload has been set.
package com.ur.polyscope.internaltcp.domain;

public class TCPSettings {

	private boolean toolPayloadSet;

	public boolean isToolPayloadSet() {
		return toolPayloadSet;
	}

	public void setToolPayloadSet(boolean toolPayloadSet) {
		this.toolPayloadSet = toolPayloadSet;
	}
}
