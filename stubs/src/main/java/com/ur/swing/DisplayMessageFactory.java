// Stand-in for the host application's DisplayMessageFactory: only what the G5 bundle uses.
package com.ur.swing;

import java.awt.Dimension;

import javax.swing.JComponent;

import net.java.balloontip.BalloonTip;

public class DisplayMessageFactory {

	public static BindingRegistrationWasClosed attentionWithoutTimeout(JComponent anchor, String message) {
		return null;
	}

	public static BindingRegistrationWasClosed attentionWithoutTimeout(JComponent anchor, String message,
			BalloonTip.AttachLocation attachLocation, Dimension offset, JComponent extraComponent) {
		return null;
	}
}
