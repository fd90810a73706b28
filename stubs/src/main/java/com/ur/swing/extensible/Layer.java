// Stand-in for the host application's Layer: only what the G5 bundle uses.
package com.ur.swing.extensible;

import javax.swing.JComponent;

public interface Layer {

	JComponent decorate(JComponent component);
}
