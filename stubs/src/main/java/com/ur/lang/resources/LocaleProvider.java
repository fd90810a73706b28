// Stand-in for the host application's LocaleProvider: the locale of the language that Settings names.
package com.ur.lang.resources;

import com.ur.view.Settings;

import java.util.Locale;

public class LocaleProvider {

	public Locale getLocale() {
		return new Locale(Settings.getLanguage().name());
	}
}
