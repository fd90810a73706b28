// Stand-in for the host application's SafetyChangeListener: only what the G5 bundle uses.
package com.ur.safety;

public class SafetyChangeListener {

	public static class Template {
	}
}
