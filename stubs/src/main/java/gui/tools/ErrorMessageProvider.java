// Stand-in for the host application's error message provider that LanguagePack.getErrorMessages() returns: only what the G5 bundle uses.
package gui.tools;

import com.ur.swing.dialog.ErrorMessage;

public class ErrorMessageProvider {

	public ErrorMessage unableToSaveScriptFile(String fileName) {
		return null;
	}
}
