// Stand-in for the host application's ActionPanelDefinition: only what the G5 bundle uses.
package com.ur.swing.platform;

public class ActionPanelDefinition {

}
