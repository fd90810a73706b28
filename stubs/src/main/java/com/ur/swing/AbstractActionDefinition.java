// Stand-in for the host application's AbstractActionDefinition: only what the G5 bundle uses.
package com.ur.swing;

import javax.swing.AbstractAction;

public abstract class AbstractActionDefinition extends AbstractAction {

}
