// Stand-in for the host application's Directories: only what the G5 bundle uses.
package com.ur.disk;

import java.io.File;

public class Directories {

	public static File programs() {
		return null;
	}
}
