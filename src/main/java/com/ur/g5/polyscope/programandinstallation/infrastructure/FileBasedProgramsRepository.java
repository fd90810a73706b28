package com.ur.g5.polyscope.programandinstallation.infrastructure;

import com.ur.g5.polyscope.programandinstallation.core.InstallationDefinition;
import com.ur.g5.polyscope.programandinstallation.domain.ProgramsRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FileBasedProgramsRepository implements ProgramsRepository {

    @Inject
    private FileBasedProgramsRepository() {}

    @Override
    public List<InstallationDefinition> getInstallations() {
        return new ArrayList<>();
    }

}
