/*
 * Presentation wrapper around an InstallationDefinition that exposes only its name to the view.
 */
package com.ur.g5.polyscope.programandinstallation.externalapi;

import com.ur.g5.polyscope.programandinstallation.core.InstallationDefinition;

public class UIInstallation {
    private final InstallationDefinition installationDefinition;

    public UIInstallation(InstallationDefinition installationDefinition) {
        this.installationDefinition = installationDefinition;
    }

    public String getName() {
        return installationDefinition.getName();
    }

    /**
     * Static factory equal to the constructor, used as a conversion step by the presenter.
     */
    public static UIInstallation convert(InstallationDefinition installationDefinition) {
        return new UIInstallation(installationDefinition);
    }
}
