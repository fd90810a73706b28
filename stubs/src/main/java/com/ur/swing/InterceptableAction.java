// Stand-in for the host application's InterceptableAction: only what the G5 bundle uses.
package com.ur.swing;

public interface InterceptableAction {

	public class Default {
	}
}
