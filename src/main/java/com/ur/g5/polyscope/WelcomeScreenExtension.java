/*
 * Each implementation supplies one menu contribution that becomes an extra welcome tile.
 */
package com.ur.g5.polyscope;

import com.ur.swing.extensible.MenuExtension;

public interface WelcomeScreenExtension {
	public MenuExtension.MenuContribution create();
}
