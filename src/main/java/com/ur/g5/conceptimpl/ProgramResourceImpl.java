/*
 * Wraps one program file and lets callers read or change which installation it refers to. Reading
 * loads the program's header data through the service's persistence facade and resolves the stored
 * relative installation path against the program's folder. Changing it relativizes the
 * installation's canonical path to the program's canonical path, then rescans. The rescan resets
 * the name from the file name, recomputes the directory under the programs directory and writes
 * all three fields back through the facade. Failures come back as false or an empty installation,
 * never as an exception.
 */
package com.ur.g5.conceptimpl;

import com.ur.polyscope.concept.operations.location.ConceptLocation;
import com.ur.polyscope.concept.operations.location.Types;
import com.ur.polyscope.concept.operations.resource.InstallationResource;
import com.ur.polyscope.concept.operations.resource.ProgramResource;
import com.ur.util.logging.Log;

import gui.tools.URFileUtils;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FilenameUtils;

public class ProgramResourceImpl implements ProgramResource {

    private ConceptLocation location;
    private ProgramInstallationServiceImpl programService;


    public ProgramResourceImpl(ConceptLocation conceptLocation, ProgramInstallationServiceImpl programService) {
        location = conceptLocation;
        this.programService = programService;
    }

    public InstallationResource getInstallation() {
        return obtainInstallationFromRootNode();
    }

    /**
     * Returns false when the new installation is already the current one or its file does not
     * exist. A null current location, meaning no installation could be resolved, always counts as
     * a change.
     */
    public boolean setInstallation(InstallationResource installation) {
        InstallationResource currentInstallation = getInstallation();
        ConceptLocation currentLocation = currentInstallation.getLocation();
        ConceptLocation newLocation = installation.getLocation();
        if (currentLocation == null || !currentLocation.equals(newLocation)) {
            if (!installation.exists()) {
                return false;
            } else {
                return setInstallation(installation.getLocation());
            }
        } else {
            return false;
        }

    }

    /**
     * Skips the existence and same-location checks made by the other overload.
     */
    public boolean setInstallation(ConceptLocation installation) {
        String relativePath;
        try {
            relativePath =
                    URFileUtils.relativizeInstallationPath(new File(location.getFullPath()).getCanonicalPath(),
                            new File(installation.getFullPath()).getCanonicalPath());
        } catch (Exception e) {
            Log.error("Could not set installation properly", e);
            return false;
        }
        return rescanAll(relativePath);
    }

    /**
     * Treats any canonical path starting with /media as removable storage; a path that cannot be
     * resolved counts as not removable.
     */
    public boolean isPathOnUSB(File file) {
        try {
            String canonicalFilePath = file.getCanonicalPath();
            return canonicalFilePath.startsWith("/media");
        } catch (IOException e) {
            Log.error("Exception caught, trying to decide if file is a symlink ", e);
            return false;
        }
    }

    private boolean rescanAll(String installationPath) {
        try {
            ProgramData programData = loadFromFile();
            if (programData == null) {
                return false;
            }
            // removeExtension turns a name such as pick.urp into pick; a name without an extension
            // is kept as it is.
            String trimmedLocationName = FilenameUtils.removeExtension(location.getName());
            programData.setName(trimmedLocationName);
            File programFile = new File(location.getPath());
            String pathToUse = programFile.getCanonicalPath();
            // On removable storage the path is used as given rather than in its canonical form.
            if (isPathOnUSB(programFile)) {
                Log.debug("Location is on a USB");
                pathToUse = programFile.getPath();
            }
            // The stored directory is the programs directory as given, followed by whatever
            // relativizeProgramPath returns for the path relative to that directory's canonical
            // form.
            programData.setDirectory(
                    programService.getProgramDirectory() + URFileUtils.relativizeProgramPath(programService
                            .getProgramDirectory().getCanonicalPath(), pathToUse));
            programData.setInstallationPath(installationPath);
            return saveToFile(programData);
        } catch (Exception e) {
            Log.error("Unable to rescan file", e);
            return false;
        }

    }

    private boolean saveToFile(ProgramData programData) {
        return programService.getPolyscopePersistenceFacade().updateProgram(location, programData);
    }

    private ProgramData loadFromFile() {
        return programService.getPolyscopePersistenceFacade().getProgramData(location);
    }

    /**
     * Any failure, including a null ProgramData from the facade, ends in the catch and yields an
     * empty installation.
     */
    private InstallationResource obtainInstallationFromRootNode() {
        try {
            ProgramData programData = loadFromFile();
            String installationPath = programData.getInstallationPath();
            File programFile = new File(location.getFullPath());
            File installationFile = obtainInstallationFile(programFile, installationPath);
            // The installation location is split into its file name without the extension and its
            // parent folder.
            ConceptLocation installationSource =
                    programService.getConceptLocationFactory().get(
                            FilenameUtils.removeExtension(installationFile.getName()),
                            installationFile.getParentFile().getPath(),
                            Types.getInstallation());
            return new InstallationResourceImpl(installationSource, programService);
        } catch (Exception e) {
            Log.error("Unable to deserialize " + location.getFullPath(), e);
            return new NullInstallationResourceImpl();
        }
    }

    private File obtainInstallationFile(File programFile, String installationPath) {
        // Example: program /p/a/b.urp with stored path ../inst gives /p/a/../inst.installation,
        // which unrelativizePath then turns into the final path.
        String fullPath =
                programFile.getParentFile().getPath() + File.separator + installationPath + ".installation";
        String canonicalPath = URFileUtils.unrelativizePath(fullPath);
        return new File(canonicalPath);
    }

    public ConceptLocation getLocation() {
        return location;
    }

    /**
     * Checks only that the program file is present, not that it can be parsed.
     */
    public boolean exists() {
        return new File(location.getFullPath()).exists();
    }
}
