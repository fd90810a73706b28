// Stand-in for the host application's Types: the file types of concept locations, as their extensions.
package com.ur.polyscope.concept.operations.location;

public class Types {

	public static String getInstallation() {
		return "installation";
	}

	public static String getVariable() {
		return "variables";
	}
}
