// Stand-in for the host application's SafetyChangeListener: only what the G5 bundle uses.
package com.ur.safety;

public interface SafetyChangeListener {

	void safetyOnControllerConfirmed(SafetySetup setup);

	public static class Template implements SafetyChangeListener {

		@Override
		public void safetyOnControllerConfirmed(SafetySetup setup) {
		}
	}
}
