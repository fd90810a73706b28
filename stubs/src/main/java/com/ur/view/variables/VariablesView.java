// Stand-in for the host application's VariablesView: the current program's variables, less the ones that the
// variable display strategy filters out (the waypoint variables unless they are to be shown).
package com.ur.view.variables;

import com.ur.polyscope.program.ProgramStateListener;
import com.ur.util.event.EventNotificationService;

import gui.polyscope.DashBoard;
import gui.polyscope.SaveProgramService;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class VariablesView extends JPanel {

	private final VariableDisplayStrategy variableDisplayStrategy;
	private final JList<String> variableList = new JList<>();
	private final JScrollPane scrollPane = new JScrollPane(variableList);
	private boolean showWaypoints;

	@Inject
	public VariablesView(VariableDisplayStrategy variableDisplayStrategy, SaveProgramService saveProgramService) {
		super(new BorderLayout());
		this.variableDisplayStrategy = variableDisplayStrategy;
		variableList.setName("variables.VariablesView");
		add(scrollPane, BorderLayout.CENTER);
		ProgramStateListener listener = (oldState, newState) -> SwingUtilities.invokeLater(this::update);
		EventNotificationService.register(this, ProgramStateListener.class, listener);
		saveProgramService.addChangeListener(event -> update());
	}

	public boolean isShowWaypoints() {
		return showWaypoints;
	}

	public void setShowWaypoints(boolean showWaypoints) {
		this.showWaypoints = showWaypoints;
		update();
	}

	public void enter(Object param) {
		update();
	}

	public void exit() {
	}

	/**
	 * Leaves only the view's own border around the list.
	 */
	public void clearBorder() {
		scrollPane.setBorder(null);
	}

	/**
	 * Lists the variables of the current program that the strategy does not filter out.
	 */
	public List<String> getShownVariables() {
		List<String> shown = new ArrayList<>(DashBoard.getProgram() == null ? List.of() : DashBoard.getProgram().getVariables());
		shown.removeAll(((VariableDisplayStrategyBase) variableDisplayStrategy).getFilteredNames(showWaypoints));
		return shown;
	}

	private void update() {
		variableList.setListData(getShownVariables().toArray(new String[0]));
	}
}
