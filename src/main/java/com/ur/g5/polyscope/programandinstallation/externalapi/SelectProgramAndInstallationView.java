package com.ur.g5.polyscope.programandinstallation.externalapi;

import java.util.List;

/**
 * Given installations, offer the user an option to select
 * an installation from the provided resources.
 */

public interface SelectProgramAndInstallationView {
    /**
     * Receives the full list on every presenter enter; the list may be empty.
     */
    void setInstallations(List<UIInstallation> installations);
}
