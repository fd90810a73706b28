// Stand-in for the host application's BindingRegistration: only what the G5 bundle uses.
package com.ur.swing;

public interface BindingRegistration {

	BindingRegistration NULL_REGISTRATION = new BindingRegistration() {
		@Override
		public void removeRegistration() {
		}
	};

	void removeRegistration();
}
