// Stand-in for the host application's ProgramControlsPanel: play/pause, step and stop buttons that follow the program state.
package com.ur.program.control;

import com.ur.polyscope.program.ProgramStateListener;
import com.ur.polyscope.program.monitor.ProgramState;
import com.ur.swing.WidgetFactory;
import com.ur.util.event.EventNotificationService;

import gui.polyscope.DashBoard;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class ProgramControlsPanel implements ToolTipAnchor {

	protected JButton playButton;
	protected JButton stepButton;
	protected JButton stopButton;
	protected final ProgramControlsListener programControlsListener;
	private boolean buttonsEnabled = true;
	private boolean stopButtonOnly;

	public ProgramControlsPanel(WidgetFactory widgetFactory, ProgramControlsListener programControlsListener) {
		this.programControlsListener = programControlsListener;
		playButton = createPlayButton();
		stepButton = createProgramControlButton("program_step", stepIcon(), programControlsListener::stepButtonPushed);
		stopButton = createProgramControlButton("program_stop", stopIcon(), programControlsListener::stopButtonPushed);
		ProgramStateListener stateListener = (oldState, newState) -> SwingUtilities.invokeLater(this::updateButtonsState);
		EventNotificationService.register(this, ProgramStateListener.class, stateListener);
		updateButtonsState();
	}

	protected Icon playIcon() {
		return null;
	}

	protected Icon pauseIcon() {
		return null;
	}

	protected Icon stopIcon() {
		return null;
	}

	protected Icon stepIcon() {
		return null;
	}

	protected Icon resumeIcon() {
		return null;
	}

	protected JButton createPlayButton() {
		return createProgramControlButton("program_run", playIcon(), programControlsListener::playButtonPushed);
	}

	protected JButton createProgramControlButton(String name, Icon icon, Runnable action) {
		JButton button = new JButton(icon);
		button.setName(name);
		button.addActionListener(event -> action.run());
		return button;
	}

	public void showControls(boolean show) {
		playButton.setVisible(show);
		stepButton.setVisible(show);
		stopButton.setVisible(show);
	}

	/**
	 * While something blocks the program, Play cannot be pressed.
	 */
	protected void stateBlocked() {
		playButton.setEnabled(false);
	}

	/**
	 * Play shows pause while the program runs and resume while it is paused; Stop and Step need a started program.
	 * Buttons that the footer has not enabled (enableButtons, enableStopButtonOnly) stay disabled.
	 */
	protected void updateButtonsState() {
		ProgramState state = DashBoard.getProgramState();
		playButton.setIcon(state == ProgramState.PLAYING ? pauseIcon() : state == ProgramState.PAUSED ? resumeIcon() : playIcon());
		playButton.setEnabled(buttonsEnabled && !stopButtonOnly);
		stepButton.setEnabled(buttonsEnabled && !stopButtonOnly && state == ProgramState.PAUSED);
		stopButton.setEnabled((buttonsEnabled || stopButtonOnly) && state != ProgramState.STOPPED);
	}

	protected void notifyNotShowingToolTip() {
	}

	protected void disablePlayPauseButton() {
		playButton.setEnabled(false);
	}

	public void enableStopButtonOnly() {
		stopButtonOnly = true;
		updateButtonsState();
	}

	public void enableButtons(boolean enable) {
		stopButtonOnly = false;
		buttonsEnabled = enable;
		updateButtonsState();
	}

	@Override
	public JComponent getToolTipAnchorPoint() {
		return playButton;
	}
}
