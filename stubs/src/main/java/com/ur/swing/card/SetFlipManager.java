// Stand-in for the host application's SetFlipManager: only what the G5 bundle uses.
package com.ur.swing.card;

import com.ur.swing.FlipManager;

public interface SetFlipManager {

	void setFlipManager(FlipManager flipManager);
}
