// Stand-in for the host application's URFileUtils: only what the G5 bundle uses.
package gui.tools;

import java.io.File;

public class URFileUtils {

	public static String relativizeInstallationPath(String canonicalProgramPath, String canonicalInstallationPath) {
		return null;
	}

	public static String relativizeProgramPath(String canonicalProgramsDirectory, String programPath) {
		return null;
	}

	public static String unrelativizePath(String path) {
		return null;
	}

	public static boolean isGZippedFile(File file) {
		return false;
	}

	public static boolean areFilesCanonicallyEqual(File first, File second) {
		return false;
	}

	public static String getRelativeToCanonicalProgramPath(String directory, String fileName) {
		return null;
	}

	public static String getRelativeToProgramPath(String directory, String fileName) {
		return null;
	}
}
