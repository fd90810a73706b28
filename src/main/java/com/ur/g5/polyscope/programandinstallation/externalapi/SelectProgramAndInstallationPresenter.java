/*
 * Loads installation definitions from the repository, wraps each as a UIInstallation and hands the
 * list to the view. setView must be called before enter, because enter passes the list straight to
 * the view field.
 */
package com.ur.g5.polyscope.programandinstallation.externalapi;

import com.ur.g5.polyscope.programandinstallation.core.InstallationDefinition;
import com.ur.g5.polyscope.programandinstallation.domain.ProgramsRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectProgramAndInstallationPresenter {
    private final ProgramsRepository programsProvider;
    private SelectProgramAndInstallationView view;

    @Inject
    SelectProgramAndInstallationPresenter(ProgramsRepository programsProvider) {
        this.programsProvider = programsProvider;
    }

    public void setView(SelectProgramAndInstallationView view) {
        this.view = view;
    }

    public void enter() {
        List<UIInstallation> installations = new ArrayList<>();
        for(InstallationDefinition each: programsProvider.getInstallations()) {
            installations.add(UIInstallation.convert(each));
        }

        view.setInstallations(installations);
    }
}
