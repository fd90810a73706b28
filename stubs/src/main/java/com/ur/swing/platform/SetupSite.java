// Stand-in for the host application's SetupSite: only what the G5 bundle uses.
package com.ur.swing.platform;

public interface SetupSite {

}
