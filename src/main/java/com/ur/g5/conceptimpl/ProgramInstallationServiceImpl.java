/*
 * Hands out program and installation resources for concept locations, and acts as the shared
 * context those resources call back into. That context is the persistence facade for program
 * files, the programs directory and the location factory. The injected constructor wires in the
 * real persistence and the programs directory from Directories. The other constructor takes all
 * three directly.
 */
package com.ur.g5.conceptimpl;

import com.ur.disk.Directories;
import com.ur.polyscope.concept.operations.ProgramInstallationService;
import com.ur.polyscope.concept.operations.location.ConceptLocation;
import com.ur.polyscope.concept.operations.location.ConceptLocationFactory;
import com.ur.polyscope.concept.operations.resource.InstallationResource;
import com.ur.polyscope.concept.operations.resource.ProgramResource;
import com.ur.util.logging.Log;

import gui.program.ProgramRootNodeSave;

import java.io.File;

import javax.inject.Inject;

public class ProgramInstallationServiceImpl implements ProgramInstallationService {

    private File programDirectory;
    private PolyscopePersistenceFacade polyscopePersistenceFacade;
    private ConceptLocationFactory conceptLocationFactory;

    @Inject
    public ProgramInstallationServiceImpl(ProgramRootNodeSave programRootNodeSave,
            ConceptLocationFactory conceptLocationFactory) {
        this(new PolyscopePersistenceImpl(programRootNodeSave), Directories.programs(), conceptLocationFactory);
    }

    public ProgramInstallationServiceImpl(PolyscopePersistenceFacade polyscopePersistenceFacade, File programDirectory,
            ConceptLocationFactory conceptLocationFactory) {
        this.conceptLocationFactory = conceptLocationFactory;
        this.programDirectory = programDirectory;
        this.polyscopePersistenceFacade = polyscopePersistenceFacade;
    }

    /**
     * No existence check here; the resource reads its file only when asked.
     */
    public ProgramResource getProgram(ConceptLocation source) {
        return new ProgramResourceImpl(source, this);
    }

    /**
     * Only checks that the file exists. A missing file is logged and answered with an empty
     * NullInstallationResourceImpl, never null.
     */
    public InstallationResource getInstallation(ConceptLocation source) {
        if (new File(source.getFullPath()).exists()) {
            return new InstallationResourceImpl(source, this);
        } else {
            Log.warning("Source at " + source.getFullPath() + " does not exist");
            return new NullInstallationResourceImpl();
        }
    }

    public PolyscopePersistenceFacade getPolyscopePersistenceFacade() {
        return polyscopePersistenceFacade;
    }
    
    public File getProgramDirectory() {
        return programDirectory;
    }

    public ConceptLocationFactory getConceptLocationFactory() {
        return conceptLocationFactory;
    }
}
