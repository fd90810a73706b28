// Stand-in for the host application's G5PlayFromSelectionToolTip: a balloon at the program controls that asks whether
// to play the program from its beginning or from the selected node; either choice starts the program and closes it.
package com.ur.program.control;

import com.ur.swing.BindingRegistrationWasClosed;

import java.awt.Color;
import java.awt.FlowLayout;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import net.java.balloontip.BalloonTip;
import net.java.balloontip.styles.RoundedBalloonStyle;

public class G5PlayFromSelectionToolTip {

	public static final String PLAY_FROM_BEGINNING = "Play from beginning";
	public static final String PLAY_FROM_SELECTION = "Play from selection";

	private final Provider<ToolTipAnchor> toolTipAnchor;
	private final ProgramControlsListener programControlsListener;

	@Inject
	public G5PlayFromSelectionToolTip(Provider<ToolTipAnchor> toolTipAnchor, ProgramControlsListener programControlsListener) {
		this.toolTipAnchor = toolTipAnchor;
		this.programControlsListener = programControlsListener;
	}

	/**
	 * Shows the balloon at the tool tip anchor; the registration is closed once the balloon is.
	 */
	public BindingRegistrationWasClosed showToolTip() {
		JPanel choices = new JPanel(new FlowLayout());
		choices.setOpaque(false);
		BalloonTip[] balloon = {null};
		AtomicBoolean closed = new AtomicBoolean();
		Runnable close = () -> {
			closed.set(true);
			balloon[0].closeBalloon();
		};
		choices.add(createChoice(PLAY_FROM_BEGINNING, close));
		choices.add(createChoice(PLAY_FROM_SELECTION, close));
		balloon[0] = new BalloonTip(toolTipAnchor.get().getToolTipAnchorPoint(), choices,
				new RoundedBalloonStyle(5, 5, Color.WHITE, Color.DARK_GRAY), true);
		balloon[0].getCloseButton().addActionListener(event -> closed.set(true));
		return new BindingRegistrationWasClosed() {
			@Override
			public void removeRegistration() {
				close.run();
			}

			@Override
			public boolean wasClosed() {
				return closed.get();
			}
		};
	}

	private JComponent createChoice(String text, Runnable close) {
		JButton choice = new JButton(text);
		choice.addActionListener(event -> {
			close.run();
			programControlsListener.playButtonPushed();
		});
		return choice;
	}
}
