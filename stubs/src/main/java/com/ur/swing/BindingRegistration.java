// Stand-in for the host application's BindingRegistration: only what the G5 bundle uses.
package com.ur.swing;

public enum BindingRegistration {
	NULL_REGISTRATION;
}
