// Stand-in for the host application's Settings: only what the G5 bundle uses.
package com.ur.view;

import com.ur.swing.LanguageConfiguration;

public class Settings {

	public static void setNetworkInterface(String networkInterface) {
	}

	/**
	 * Development mode is on when the system property "g5.development" is true.
	 */
	public static boolean isRunningInDevelopmentMode() {
		return Boolean.getBoolean("g5.development");
	}

	/**
	 * The language named by the system property "g5.language" (en or ru), English by default.
	 */
	public static LanguageConfiguration.SupportedLanguage getLanguage() {
		return LanguageConfiguration.SupportedLanguage.valueOf(System.getProperty("g5.language", "en"));
	}
}
