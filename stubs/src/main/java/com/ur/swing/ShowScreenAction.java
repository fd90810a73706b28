// Stand-in for the host application's ShowScreenAction: only what the G5 bundle uses.
package com.ur.swing;

public class ShowScreenAction {

}
