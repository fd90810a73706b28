// Stand-in for the host application's ShowAboutDialogAction: only what the G5 bundle uses.
package com.ur.view.about;

public class ShowAboutDialogAction {

}
