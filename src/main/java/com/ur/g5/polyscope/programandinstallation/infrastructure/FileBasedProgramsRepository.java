/*
 * Finds installations by listing files in the programs directory that end in ".installation" and
 * turns each into an InstallationDefinition; it keeps no state and builds a fresh list on every
 * call.
 */
package com.ur.g5.polyscope.programandinstallation.infrastructure;

import com.ur.g5.polyscope.programandinstallation.core.InstallationDefinition;
import com.ur.g5.polyscope.programandinstallation.domain.ProgramsRepository;

import com.ur.disk.Directories;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FileBasedProgramsRepository implements ProgramsRepository {

    @Inject
    private FileBasedProgramsRepository() {}

    /**
     * One definition per .installation file of the programs folder, named without the extension.
     */
    @Override
    public List<InstallationDefinition> getInstallations() {
        List<InstallationDefinition> installations = new ArrayList<>();
        // listFiles returns null when the directory is missing or cannot be read, which leaves the
        // list empty. The suffix test is case-sensitive.
        File[] files = Directories.programs().listFiles((directory, name) -> name.endsWith(".installation"));
        if (files != null) {
            for (File each : files) {
                // Strips the suffix, so "cell.installation" gives "cell".
                installations.add(new InstallationDefinition(each.getName().substring(0, each.getName().length() - ".installation".length())));
            }
        }
        return installations;
    }

}
