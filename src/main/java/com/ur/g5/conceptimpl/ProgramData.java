/*
 * Holds three mutable strings, the program's name, directory and installation path, set together
 * by the constructor and each replaceable by its setter; nothing is checked, so null or empty
 * values are kept as given.
 */
package com.ur.g5.conceptimpl;

/**
 * The header of a program file: its name, its directory and the path of its installation.
 */
public class ProgramData {

    private String name;
    private String directory;
    /**
     * Kept as passed in; nothing here joins it with the directory.
     */
    private String installationPath;

    public ProgramData(String name, String directory, String installationPath) {
        this.name = name;
        this.directory = directory;
        this.installationPath = installationPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDirectory() {
        return directory;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    public String getInstallationPath() {
        return installationPath;
    }

    public void setInstallationPath(String installationPath) {
        this.installationPath = installationPath;
    }
}
