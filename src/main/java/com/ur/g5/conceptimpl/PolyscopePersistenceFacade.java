/*
 * Reads a program file's name, directory and installation path, and writes them back into it.
 */
package com.ur.g5.conceptimpl;

import com.ur.polyscope.concept.operations.location.ConceptLocation;

public interface PolyscopePersistenceFacade {

    public boolean updateProgram(ConceptLocation location, ProgramData programData);

    public ProgramData getProgramData(ConceptLocation location);
}
