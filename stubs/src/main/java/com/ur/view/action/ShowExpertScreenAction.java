// Stand-in for the host application's ShowExpertScreenAction: only what the G5 bundle uses.
package com.ur.view.action;

import javax.swing.Action;

public interface ShowExpertScreenAction extends Action {

}
