// Stand-in for the host application's ActionDefinition: only what the G5 bundle uses.
package com.ur.swing;

public class ActionDefinition {

	public static class Function {
	}
}
