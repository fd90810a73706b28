// Stand-in for the host application's RunPanel: the run screen's view, which the run card fills and enters.
package gui.polyscope;

import javax.swing.JComponent;

public interface RunPanel {

	void setHeader(JComponent headerComponent);

	void setFooter(JComponent footer);

	void addComponent(JComponent component);

	void enter(Object param);

	Object exit();
}
