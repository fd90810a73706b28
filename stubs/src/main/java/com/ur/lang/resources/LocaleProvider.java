// Stand-in for the host application's LocaleProvider: only what the G5 bundle uses.
package com.ur.lang.resources;

import java.util.Locale;

public class LocaleProvider {

	public Locale getLocale() {
		return null;
	}
}
