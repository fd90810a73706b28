// Stand-in for the host application's LanguageConfiguration: only what the G5 bundle uses.
package com.ur.swing;

public class LanguageConfiguration {

	public enum SupportedLanguage {
		en, ru;
	}
}
