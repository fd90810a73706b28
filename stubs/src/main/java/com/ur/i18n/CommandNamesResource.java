// Stand-in for the host application's CommandNamesResource: only what the G5 bundle uses.
package com.ur.i18n;

public interface CommandNamesResource {

	String Home();

	String geomPoint();

	String geomLine();

	String geomPlane();
}
