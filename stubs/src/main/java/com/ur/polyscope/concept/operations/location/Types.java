// Stand-in for the host application's Types: only what the G5 bundle uses.
package com.ur.polyscope.concept.operations.location;

public class Types {

	public static String getInstallation() {
		return null;
	}

	public static String getVariable() {
		return null;
	}
}
