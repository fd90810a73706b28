/*
 * Empty installation used when none can be resolved: variables and location are null and exists is
 * always false, so setInstallation treats its null location as having no current installation.
 */
package com.ur.g5.conceptimpl;

import com.ur.polyscope.concept.operations.location.ConceptLocation;
import com.ur.polyscope.concept.operations.resource.InstallationResource;
import com.ur.polyscope.concept.operations.resource.VariableResource;

public class NullInstallationResourceImpl implements InstallationResource {
    public VariableResource getVariables() {
        return null;
    }

    @Override
    public ConceptLocation getLocation() {
        return null;
    }

    @Override
    public boolean exists() {
        return false;
    }
}
