// Stand-in for the host application's HeaderExtension: only what the G5 bundle uses.
package com.ur.swing.extensible;

import javax.swing.JComponent;

public interface HeaderExtension {

	JComponent createHeader();
}
