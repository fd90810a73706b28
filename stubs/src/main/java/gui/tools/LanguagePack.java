// Stand-in for the host application's LanguagePack: only what the G5 bundle uses.
package gui.tools;

import com.ur.i18n.CommandNamesResource;
import com.ur.i18n.HostTexts;
import com.ur.i18n.TextResource;

public class LanguagePack {

	private static final TextResource TEXT_RESOURCE = HostTexts.create(TextResource.class);
	private static final CommandNamesResource COMMAND_NAMES_RESOURCE = HostTexts.create(CommandNamesResource.class);
	private static final ErrorMessageProvider ERROR_MESSAGES = new ErrorMessageProvider();
	private static final ConfirmationMessageProvider CONFIRMATION_MESSAGES = new ConfirmationMessageProvider();

	public static TextResource getTextResource() {
		return TEXT_RESOURCE;
	}

	public static CommandNamesResource getCommandNamesResource() {
		return COMMAND_NAMES_RESOURCE;
	}

	public static ConfirmationMessageProvider getConfirmationMessages() {
		return CONFIRMATION_MESSAGES;
	}

	public static ErrorMessageProvider getErrorMessages() {
		return ERROR_MESSAGES;
	}
}
