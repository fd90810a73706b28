// Stand-in for the host application's ArgumentProvider: only what the G5 bundle uses.
package com.ur.swing;

public class ArgumentProvider {

	public static class Single extends ArgumentProvider {

		private final Object argument;

		public Single(Object argument) {
			this.argument = argument;
		}
	}
}
