package com.ur.g5.polyscope.programandinstallation.externalapi;

import com.ur.g5.polyscope.programandinstallation.core.InstallationDefinition;

/**
 * View-facing wrapper that exposes only the installation's name.
 */
public class UIInstallation {
    private final InstallationDefinition each;

    public UIInstallation(InstallationDefinition each) {
        this.each = each;
    }

    public String getName() {
        return each.getName();
    }

    /**
     * Same as the constructor; used by the presenter for each repository entry.
     */
    public static UIInstallation convert(InstallationDefinition each) {
        return new UIInstallation(each);
    }
}
