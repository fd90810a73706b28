// Stand-in for the host application's Settings: only what the G5 bundle uses.
package com.ur.view;

import com.ur.swing.LanguageConfiguration;

public class Settings {

	public static void setNetworkInterface(String networkInterface) {
	}

	public static boolean isRunningInDevelopmentMode() {
		return false;
	}

	public static LanguageConfiguration.SupportedLanguage getLanguage() {
		return null;
	}
}
