// Stand-in for the host application's RunTab: the run card, which shows the RunPanel it is given, with a plain header,
// a plain footer (where the host shows the robot) and a plain line for the host's run time counter.
package gui.polyscope;

import com.ur.swing.CardPanel;

import java.awt.BorderLayout;

import javax.inject.Inject;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class RunTab extends CardPanel {

	private final RunPanel runPanel;

	@Inject
	public RunTab(RunPanel runPanel) {
		this.runPanel = runPanel;
		setLayout(new BorderLayout());
		runPanel.setHeader(label("Run", "header.RunTab"));
		runPanel.setFooter(label("Robot", "footer.RunTab"));
		runPanel.addComponent(label("Time", "timeCounter.RunTab"));
		add((JComponent) runPanel, BorderLayout.CENTER);
	}

	private static JLabel label(String text, String name) {
		JLabel label = new JLabel(text, SwingConstants.CENTER);
		label.setName(name);
		return label;
	}

	@Override
	public void enter(Object argument) {
		runPanel.enter(argument);
	}

	@Override
	public Object exit() {
		return runPanel.exit();
	}
}
