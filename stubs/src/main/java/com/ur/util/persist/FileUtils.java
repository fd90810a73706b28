// Stand-in for the host application's FileUtils: only what the G5 bundle uses.
package com.ur.util.persist;

import java.io.File;

public class FileUtils {

	public static String readFromFile(File file, String defaultValue) {
		return null;
	}

	public static void writeToFile(String text, File file) {
	}

	public static String getNextAvailableFileName(File directory, String prefix, String extension) {
		return null;
	}
}
