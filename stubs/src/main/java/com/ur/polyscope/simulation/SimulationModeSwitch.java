// Stand-in for the host application's simulation switch, its own "Footer" contribution: Simulation or Real Robot,
// which cannot be switched while RobotDeviceService holds a view lock.
package com.ur.polyscope.simulation;

import com.ur.swing.extensible.Extension;
import com.ur.swing.extensible.MenuExtension;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.UIManager;

@Extension("Footer")
@Singleton
public class SimulationModeSwitch implements MenuExtension {

	public static final String SIMULATION = "Simulation";
	public static final String REAL_ROBOT = "Real Robot";

	private final JPanel panel = new JPanel();
	private final JRadioButton simulation = createRadioButton(SIMULATION);
	private final JRadioButton realRobot = createRadioButton(REAL_ROBOT);

	@Inject
	public SimulationModeSwitch(RobotDeviceService robotDeviceService) {
		ButtonGroup group = new ButtonGroup();
		group.add(simulation);
		group.add(realRobot);
		simulation.setSelected(true);
		panel.add(simulation);
		panel.add(realRobot);
		robotDeviceService.addViewLockListener(event -> setEnabled(!robotDeviceService.isViewLocked()));
		setEnabled(!robotDeviceService.isViewLocked());
	}

	private JRadioButton createRadioButton(String text) {
		JRadioButton button = new JRadioButton(text);
		button.setName(text);
		button.setBackground(UIManager.getColor("Footer.background"));
		button.setForeground(UIManager.getColor("Footer.foreground"));
		return button;
	}

	private void setEnabled(boolean enabled) {
		simulation.setEnabled(enabled);
		realRobot.setEnabled(enabled);
	}

	@Override
	public MenuContribution create() {
		return new ComponentMenuContribution(panel, "RIGHT", MenuContribution.Restrictions.NO_RESTRICTION);
	}
}
