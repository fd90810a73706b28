// Stand-in for the host application's ArgumentProvider: the argument that a card is entered with.
package com.ur.swing;

public class ArgumentProvider {

	public Object getArgument() {
		return null;
	}

	public static class Single extends ArgumentProvider {

		private final Object argument;

		public Single(Object argument) {
			this.argument = argument;
		}

		@Override
		public Object getArgument() {
			return argument;
		}
	}
}
