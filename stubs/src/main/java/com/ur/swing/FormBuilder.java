// Stand-in for the host application's FormBuilder: only what the G5 bundle uses.
package com.ur.swing;

public class FormBuilder {

	public static class PanelConstraints {
	}
}
