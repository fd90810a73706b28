// Stand-in for the host application's DisplayMessageFactory: messages shown in balloons at a component.
package com.ur.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import net.java.balloontip.BalloonTip;
import net.java.balloontip.styles.RoundedBalloonStyle;

public class DisplayMessageFactory {

	/**
	 * Shows the message in a balloon at the anchor until its close button is pressed or the registration is removed.
	 * Callable from any thread; the balloon is made on the Swing thread, if the anchor is showing by then.
	 */
	public static BindingRegistrationWasClosed attentionWithoutTimeout(JComponent anchor, String message) {
		BalloonRegistration registration = new BalloonRegistration();
		SwingUtilities.invokeLater(() -> {
			if (!registration.closed && anchor.isShowing()) {
				registration.balloon = new BalloonTip(anchor, message);
				registration.balloon.getCloseButton().addActionListener(event -> registration.closed = true);
			}
		});
		return registration;
	}

	/**
	 * As above, with the extra component under the message, the balloon pointing at the attach location of the anchor
	 * (above it, or below where there is no room) and its tip offset by the given size.
	 */
	public static BindingRegistrationWasClosed attentionWithoutTimeout(JComponent anchor, String message,
			BalloonTip.AttachLocation attachLocation, Dimension offset, JComponent extraComponent) {
		BalloonRegistration registration = new BalloonRegistration();
		SwingUtilities.invokeLater(() -> {
			if (!registration.closed && anchor.isShowing()) {
				JPanel contents = new JPanel(new BorderLayout());
				contents.setOpaque(false);
				contents.add(new JLabel(message), BorderLayout.CENTER);
				contents.add(extraComponent, BorderLayout.SOUTH);
				registration.balloon = new BalloonTip(anchor, contents, new RoundedBalloonStyle(5, 5, Color.WHITE, Color.BLACK),
						BalloonTip.Orientation.LEFT_ABOVE, attachLocation, offset.width, offset.height, true);
				registration.balloon.getCloseButton().addActionListener(event -> registration.closed = true);
			}
		});
		return registration;
	}

	private static class BalloonRegistration implements BindingRegistrationWasClosed {

		private volatile boolean closed;
		private BalloonTip balloon;

		@Override
		public void removeRegistration() {
			closed = true;
			SwingUtilities.invokeLater(() -> {
				if (balloon != null) {
					balloon.closeBalloon();
				}
			});
		}

		@Override
		public boolean wasClosed() {
			return closed;
		}
	}
}
