/*
 * Represents an installation at a concept location and, when constructed, resolves its companion
 * variable resource. It asks the service's location factory for a location with the same name and
 * path but the variable type. It then wraps that location in a VariableResource flagged by whether
 * its file exists on disk. exists() checks the installation file itself, not the variables file.
 */
package com.ur.g5.conceptimpl;

import com.ur.polyscope.concept.operations.location.ConceptLocation;
import com.ur.polyscope.concept.operations.location.Types;
import com.ur.polyscope.concept.operations.resource.InstallationResource;
import com.ur.polyscope.concept.operations.resource.VariableResource;

import java.io.File;

public class InstallationResourceImpl implements InstallationResource {

    private VariableResource variableResource;
    private ConceptLocation location;
    private ProgramInstallationServiceImpl programInstallationService;

    public InstallationResourceImpl(ConceptLocation location, ProgramInstallationServiceImpl programInstallationService) {
        this.location = location;
        this.programInstallationService = programInstallationService;
        obtainVariablesFromFile();
    }

    public VariableResource getVariables() {
        return variableResource;
    }

    @Override
    public ConceptLocation getLocation() {
        return location;
    }

    @Override
    public boolean exists() {
        return new File(location.getFullPath()).exists();
    }

    /**
     * Can be called again to refresh after the variables file appears or disappears; the returned
     * value is the same flag handed to VariableResource.
     */
    public boolean obtainVariablesFromFile() {
        ConceptLocation variableLocation =
                programInstallationService.getConceptLocationFactory().get(location.getName(), location.getPath(),
                        Types.getVariable());
        if (new File(variableLocation.getFullPath()).exists()) {
            variableResource = new VariableResource(variableLocation, true);
            return true;
        } else {
            variableResource = new VariableResource(variableLocation, false);
            return false;
        }
    }
}
