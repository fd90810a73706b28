// Stand-in for the host application's ErrorablePanel: the one panel in which the safety pages flip, and whether one of them has an error.
package com.ur.safety;

import com.ur.polyscope.installation.InstallationNodeInfo;
import com.ur.swing.flippable.FlippablePanel;

import java.util.Arrays;

import javax.inject.Singleton;

@Singleton
public class ErrorablePanel extends FlippablePanel {

	public boolean hasErrors() {
		return Arrays.stream(getComponents())
				.anyMatch(card -> card instanceof InstallationNodeInfo && ((InstallationNodeInfo) card).getInstallationNode().hasError());
	}
}
