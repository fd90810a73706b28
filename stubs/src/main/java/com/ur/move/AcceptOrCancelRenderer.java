// Stand-in for the host application's AcceptOrCancelRenderer: only what the G5 bundle uses.
package com.ur.move;

public interface AcceptOrCancelRenderer {

	void setEnabled(boolean okEnabled, boolean cancelEnabled);
}
