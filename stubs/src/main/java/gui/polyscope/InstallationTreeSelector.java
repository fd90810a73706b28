// Stand-in for the host application's InstallationTreeSelector: only what the G5 bundle uses.
package gui.polyscope;

import com.ur.polyscope.installation.InstallationNode;
import com.ur.swing.CardPanel;

public interface InstallationTreeSelector {

	Class<? extends CardPanel> getPanelClass();

	void revalidateTree();

	void selectTreeNode(Class<?> cardTypeToSelect);

	void selectTreeNode(InstallationNode installationNode);
}
