// Stand-in for the host application's IONamesTab: only what the G5 bundle uses.
package com.ur.polyscope.oldio;

public class IONamesTab {

	public static final String SHOW_IO_NAMES_ACTION = "SHOW_IO_NAMES_ACTION";
}
