// Stand-in for the host application's BindingRegistrationWasClosed: only what the G5 bundle uses.
package com.ur.swing;

public interface BindingRegistrationWasClosed extends BindingRegistration {

	boolean wasClosed();
}
