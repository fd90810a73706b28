// Stand-in for the host application's URFileUtils: only what the G5 bundle uses.
package gui.tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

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

	/**
	 * Whether the file starts with the gzip magic number.
	 */
	public static boolean isGZippedFile(File file) {
		try (InputStream stream = new FileInputStream(file)) {
			return stream.read() == 0x1f && stream.read() == 0x8b;
		} catch (IOException e) {
			return false;
		}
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
