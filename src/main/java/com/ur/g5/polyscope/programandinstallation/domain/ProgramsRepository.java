/*
 * Source of installation definitions that SelectProgramAndInstallationPresenter turns into view
 * items.
 */
package com.ur.g5.polyscope.programandinstallation.domain;

import com.ur.g5.polyscope.programandinstallation.core.InstallationDefinition;

import java.util.List;

public interface ProgramsRepository {
    List<InstallationDefinition> getInstallations();
}
