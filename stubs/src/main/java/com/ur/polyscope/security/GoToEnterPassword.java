// Stand-in for the host application's GoToEnterPassword: asks for a lock's password in a dialog when one is defined,
// and tells the listener whether it was right.
package com.ur.polyscope.security;

import javax.inject.Inject;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;

public class GoToEnterPassword {

	private final PasswordManager passwordManager;

	@Inject
	public GoToEnterPassword(PasswordManager passwordManager) {
		this.passwordManager = passwordManager;
	}

	public void requestPassword(PasswordManager.Lock lock, PasswordLoginListener listener) {
		if (!passwordManager.isPasswordDefined(lock)) {
			listener.onLoginSuccess();
			return;
		}
		JPasswordField field = new JPasswordField(20);
		field.setName("password." + lock.name());
		int answer = JOptionPane.showConfirmDialog(null, field, "Enter password", JOptionPane.OK_CANCEL_OPTION);
		if (answer == JOptionPane.OK_OPTION && passwordManager.isPasswordCorrect(lock, new String(field.getPassword()))) {
			listener.onLoginSuccess();
		} else {
			listener.onLoginFailure();
		}
	}
}
