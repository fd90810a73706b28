// Stand-in for the host application's PasswordManager: a password per lock, kept (as a SHA-256 hash) in the settings
// file passwords.properties; PasswordUpdateListeners hear each change.
package com.ur.polyscope.security;

import com.ur.lang.persist.WriteableModuleSettings;
import com.ur.util.event.EventManager;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PasswordManager {

	public enum Lock {
		GENERAL, HARDCODED;
	}

	private final WriteableModuleSettings settings = new WriteableModuleSettings("passwords.properties");
	private final EventManager eventManager;

	@Inject
	public PasswordManager(EventManager eventManager) {
		this.eventManager = eventManager;
	}

	public boolean isPasswordDefined(Lock lock) {
		return settings.properties().getProperty(lock.name()) != null;
	}

	public boolean isLocked(Lock lock) {
		return isPasswordDefined(lock);
	}

	public boolean isPasswordCorrect(Lock lock, String password) {
		return hash(password).equals(settings.properties().getProperty(lock.name()));
	}

	/**
	 * Sets the lock's password; an empty one removes it.
	 */
	public void setPassword(Lock lock, String password) {
		if (password.isEmpty()) {
			settings.properties().remove(lock.name());
		} else {
			settings.properties().setProperty(lock.name(), hash(password));
		}
		try {
			settings.write();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		eventManager.fireEvent(PasswordUpdateListener.class, listener -> listener.onPasswordUpdate(lock));
	}

	private static String hash(String password) {
		try {
			return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8)));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
