// Stand-in for the host application's ViewLayout: only what the G5 bundle uses.
package com.ur.swing.extensible;

import java.awt.Color;

public interface ViewLayout {

	void setBackground(Color background);

	void setSelectedColor(Color selectedColor);
}
