// Stand-in for the host application's ConceptLocation: a named file of a type in a folder.
package com.ur.polyscope.concept.operations.location;

import java.io.File;
import java.util.Objects;

public class ConceptLocation {

	private final String name;
	private final String path;
	private final String type;

	public ConceptLocation(String name, String path, String type) {
		this.name = name;
		this.path = path;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}

	/**
	 * The folder, the name and, for a typed location, the type as the file's extension.
	 */
	public String getFullPath() {
		return new File(path, type == null || type.isEmpty() ? name : name + "." + type).getPath();
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ConceptLocation && ((ConceptLocation) other).getFullPath().equals(getFullPath());
	}

	@Override
	public int hashCode() {
		return Objects.hash(getFullPath());
	}
}
