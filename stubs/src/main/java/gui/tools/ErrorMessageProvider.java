// Stand-in for the host application's error message provider that LanguagePack.getErrorMessages() returns: the error
// messages that the G5 bundle shows.
package gui.tools;

import com.ur.swing.dialog.ErrorMessage;

public class ErrorMessageProvider {

	public ErrorMessage unableToSaveScriptFile(String fileName) {
		return new ErrorMessage("Unable to save", "The file " + fileName + " could not be saved.");
	}
}
