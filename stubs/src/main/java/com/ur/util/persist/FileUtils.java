// Stand-in for the host application's FileUtils: reads and writes text files (UTF-8), and finds a free file name.
package com.ur.util.persist;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileUtils {

	/**
	 * The file's text, or the default value when it cannot be read.
	 */
	public static String readFromFile(File file, String defaultValue) {
		try {
			return Files.readString(file.toPath(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			return defaultValue;
		}
	}

	/**
	 * Writes the text to the file, replacing what it held; throws UncheckedIOException when it cannot be written.
	 */
	public static void writeToFile(String text, File file) {
		try {
			Files.writeString(file.toPath(), text, StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * The path of the first file of the folder that does not exist yet: prefix_1 + extension, prefix_2 + extension, ...
	 */
	public static String getNextAvailableFileName(File directory, String prefix, String extension) {
		int number = 1;
		while (new File(directory, prefix + "_" + number + extension).exists()) {
			number++;
		}
		return new File(directory, prefix + "_" + number + extension).getPath();
	}
}
