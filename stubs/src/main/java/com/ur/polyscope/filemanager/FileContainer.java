// Stand-in for the host application's FileContainer: only what the G5 bundle uses.
package com.ur.polyscope.filemanager;

public class FileContainer {

	public static interface Action {
	}
}
