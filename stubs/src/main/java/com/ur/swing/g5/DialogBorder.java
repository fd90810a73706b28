// Stand-in for the host application's DialogBorder: only what the G5 bundle uses.
package com.ur.swing.g5;

import java.awt.Color;

import javax.swing.border.TitledBorder;

public class DialogBorder extends TitledBorder {

	public DialogBorder(String title, Color color) {
		super(title);
	}
}
