// Stand-in for the host application's ScriptConverter: only what the G5 bundle uses.
package com.ur.polyscope.scriptconverter;

public class ScriptConverter {

	public static String toScriptCode(String name, boolean flag) {
		return null;
	}
}
