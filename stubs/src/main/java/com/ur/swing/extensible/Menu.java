// Stand-in for the host application's Menu: only what the G5 bundle uses.
package com.ur.swing.extensible;

public interface Menu {

	void addMenuItem(MenuExtension.MenuContribution menuContribution);
}
