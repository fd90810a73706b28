/*
 * Immutable value holding an installation's name, read by the presenter layer.
 */
package com.ur.g5.polyscope.programandinstallation.core;

public class InstallationDefinition {
    private final String name;

    public InstallationDefinition(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
