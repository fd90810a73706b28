// Stand-in for the host application's ScriptConverter: a name in the form a script variable may take.
package com.ur.polyscope.scriptconverter;

public class ScriptConverter {

	/**
	 * Every character that a script name may not hold becomes '_'; a name that starts with a digit gets a leading '_'.
	 */
	public static String toScriptCode(String name, boolean flag) {
		String scriptName = name.replaceAll("[^A-Za-z0-9_]", "_");
		return !scriptName.isEmpty() && Character.isDigit(scriptName.charAt(0)) ? "_" + scriptName : scriptName;
	}
}
