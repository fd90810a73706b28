// Stand-in for the host application's ShowProgramCorrectionScreenAction: only what the G5 bundle uses.
package com.ur.view.action;

public class ShowProgramCorrectionScreenAction {

}
