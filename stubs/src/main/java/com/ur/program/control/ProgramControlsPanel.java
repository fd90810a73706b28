// Stand-in for the host application's ProgramControlsPanel: only what the G5 bundle uses.
package com.ur.program.control;

import com.ur.swing.WidgetFactory;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;

public class ProgramControlsPanel implements ToolTipAnchor {

	protected JButton playButton;
	protected JButton stepButton;
	protected JButton stopButton;
	protected final ProgramControlsListener programControlsListener;

	public ProgramControlsPanel(WidgetFactory widgetFactory, ProgramControlsListener programControlsListener) {
		this.programControlsListener = programControlsListener;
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
		return null;
	}

	protected JButton createProgramControlButton(String name, Icon icon, Runnable action) {
		return null;
	}

	public void showControls(boolean show) {
	}

	protected void stateBlocked() {
	}

	protected void updateButtonsState() {
	}

	protected void notifyNotShowingToolTip() {
	}

	protected void disablePlayPauseButton() {
	}

	public void enableStopButtonOnly() {
	}

	public void enableButtons(boolean enable) {
	}

	@Override
	public JComponent getToolTipAnchorPoint() {
		return null;
	}
}
