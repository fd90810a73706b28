// Stand-in for the host application's ProgramPanel: the program card's view, a force node's script between the two side
// panels, wrapped in the layers that "ProgramPanel" extensions add.
package gui.polyscope.program;

import com.ur.program.edit.infrastructure.G5SidePanels;
import com.ur.swing.extensible.AddLayer;
import com.ur.swing.extensible.ExtensionPoint;
import com.ur.swing.extensible.Layer;

import gui.program.ForceNode;
import gui.program.ScriptWriter;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

@Singleton
@ExtensionPoint("ProgramPanel")
public class ProgramPanel extends JPanel implements AddLayer {

	private final G5SidePanels sidePlaceholders;
	private JComponent view;

	@Inject
	public ProgramPanel(ForceNode forceNode) {
		super(new BorderLayout());
		ScriptWriter script = new ScriptWriter();
		forceNode.writeScript(script);
		JTextArea forceNodeScript = new JTextArea(script.getScript());
		forceNodeScript.setEditable(false);
		forceNodeScript.setBorder(BorderFactory.createTitledBorder("Force"));
		JPanel leftPanel = sidePanel("Program tree");
		JPanel rightPanel = sidePanel("Command");
		view = new JPanel(new BorderLayout());
		view.add(leftPanel, BorderLayout.WEST);
		view.add(forceNodeScript, BorderLayout.CENTER);
		view.add(rightPanel, BorderLayout.EAST);
		sidePlaceholders = new G5SidePanels(leftPanel, rightPanel);
		add(view, BorderLayout.CENTER);
	}

	private static JPanel sidePanel(String title) {
		JPanel sidePanel = new JPanel(new BorderLayout());
		sidePanel.setBorder(BorderFactory.createTitledBorder(title));
		sidePanel.setPreferredSize(new Dimension(300, 0));
		sidePanel.add(new JLabel(title, SwingConstants.CENTER));
		return sidePanel;
	}

	public Object getSidePlaceholders() {
		return sidePlaceholders;
	}

	/**
	 * Wraps the view in the layer.
	 */
	@Override
	public void addLayer(Layer layer) {
		remove(view);
		view = layer.decorate(view);
		add(view, BorderLayout.CENTER);
		revalidate();
	}
}
