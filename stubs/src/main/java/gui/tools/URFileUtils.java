// Stand-in for the host application's URFileUtils: path helpers for program and installation files.
package gui.tools;

import com.ur.disk.Directories;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;

public class URFileUtils {

	/**
	 * The installation's path relative to the program's folder, without its extension: program /p/a/x.urp and
	 * installation /p/default.installation give "../default".
	 */
	public static String relativizeInstallationPath(String canonicalProgramPath, String canonicalInstallationPath) {
		Path programFolder = Path.of(canonicalProgramPath).getParent();
		return programFolder.relativize(Path.of(canonicalInstallationPath)).toString().replaceFirst("\\.installation$", "");
	}

	/**
	 * The program path below the programs folder, with a leading separator ("" for the folder itself); a path outside
	 * it is kept whole.
	 */
	public static String relativizeProgramPath(String canonicalProgramsDirectory, String programPath) {
		return programPath.startsWith(canonicalProgramsDirectory) ? programPath.substring(canonicalProgramsDirectory.length()) : programPath;
	}

	/**
	 * The path with its "." and ".." steps resolved.
	 */
	public static String unrelativizePath(String path) {
		return Path.of(path).normalize().toString();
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
		try {
			return first.getCanonicalFile().equals(second.getCanonicalFile());
		} catch (IOException e) {
			return false;
		}
	}

	public static String getRelativeToCanonicalProgramPath(String directory, String fileName) {
		try {
			return getRelativeToProgramPath(new File(directory).getCanonicalPath(), fileName);
		} catch (IOException e) {
			return getRelativeToProgramPath(directory, fileName);
		}
	}

	/**
	 * The file's path relative to the programs folder.
	 */
	public static String getRelativeToProgramPath(String directory, String fileName) {
		return Directories.programs().toPath().toAbsolutePath().relativize(Path.of(directory, fileName).toAbsolutePath()).toString();
	}
}
