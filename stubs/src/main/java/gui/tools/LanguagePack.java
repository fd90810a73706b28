// Stand-in for the host application's LanguagePack: only what the G5 bundle uses.
package gui.tools;

import com.ur.i18n.CommandNamesResource;
import com.ur.i18n.TextResource;

public class LanguagePack {

	public static TextResource getTextResource() {
		return null;
	}

	public static CommandNamesResource getCommandNamesResource() {
		return null;
	}

	public static ConfirmationMessageProvider getConfirmationMessages() {
		return null;
	}

	public static ErrorMessageProvider getErrorMessages() {
		return null;
	}
}
