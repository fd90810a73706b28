// Stand-in for the host application's TooltipFactory: balloon tips on a component, closed by a click.
package com.ur.swing;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;

import net.java.balloontip.BalloonTip;

public class TooltipFactory {

	/**
	 * Shows the message on the component until any click, or until the registration is removed.
	 */
	public BindingRegistration showInformationTooltipCloseAnyClick(JComponent component, String message) {
		BalloonTip balloonTip = new BalloonTip(component, message);
		AWTEventListener closeOnClick = event -> {
			if (event.getID() == MouseEvent.MOUSE_CLICKED) {
				balloonTip.closeBalloon();
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(closeOnClick, AWTEvent.MOUSE_EVENT_MASK);
		return () -> {
			Toolkit.getDefaultToolkit().removeAWTEventListener(closeOnClick);
			balloonTip.closeBalloon();
		};
	}

	/**
	 * Shows the title and message on the component until the balloon itself is clicked.
	 */
	public void showTitledInformationTooltipCloseOnlyOnClick(JComponent component, String title, String message) {
		BalloonTip balloonTip = new BalloonTip(component, "<html><b>" + title + "</b><br>" + message + "</html>");
		balloonTip.addDefaultMouseListener(false);
	}
}
