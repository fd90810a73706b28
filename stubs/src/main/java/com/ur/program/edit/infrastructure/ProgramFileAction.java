// Stand-in for the host application's ProgramFileAction: an interceptable action that a popup menu of file actions
// listens to.
package com.ur.program.edit.infrastructure;

import com.ur.swing.InterceptableAction;

import javax.swing.event.PopupMenuListener;

public abstract class ProgramFileAction extends InterceptableAction.Default implements PopupMenuListener {

}
