/*
 * Keeps two bound labels showing the current program name and installation file name, with a "*"
 * when there are unsaved changes and "..." when the name is too wide for the label. Installation
 * events from the EventManager and change events from SaveProgramService drive the updates. Labels
 * arrive later through bindProgram and bindInstallation, and updates are dropped until then.
 */
package com.ur.g5.polyscope.programandinstallation.externalapi;

import com.ur.polyscope.installation.Installation;
import com.ur.polyscope.installation.InstallationStateListener;
import com.ur.polyscope.installation.PersistanceMetaData;
import com.ur.util.event.EventManager;

import gui.installation.RobotInstallationLookupService;
import gui.polyscope.DashBoard;
import gui.polyscope.SaveProgramService;
import gui.tools.LanguagePack;

import javax.inject.Inject;

public class DisplayStrategy implements ProgramAndInstallation {
    private static final String TRUNCATE_SUFFIX = "...";
    private static final String MODIFIED_SUFFIX = "*";

    private UpdatableLabel activeProgram;
    private UpdatableLabel activeInstallation;

    @Inject
    protected DisplayStrategy(EventManager eventManager,
                              RobotInstallationLookupService installationLookupService,
                              SaveProgramService saveProgramService) {
        // Modified marks the installation as changed, while saved and loaded clear the mark; each
        // reads the file name from the installation the lookup service currently returns, not from
        // the event argument.
        eventManager.addStrongListener(InstallationStateListener.class, new InstallationStateListener.Template() {
            @Override
            public void installationModified() {
                final PersistanceMetaData persistanceMetaData = installationLookupService.getInstallation().getMetaData(PersistanceMetaData.class);
                updateInstallation(persistanceMetaData, true);
            }

            @Override
            public void installationSaved() {
                final PersistanceMetaData persistanceMetaData = installationLookupService.getInstallation().getMetaData(PersistanceMetaData.class);
                updateInstallation(persistanceMetaData, false);
            }

            @Override
            public void installationLoaded(Installation installation) {
                final PersistanceMetaData persistanceMetaData = installationLookupService.getInstallation().getMetaData(PersistanceMetaData.class);
                updateInstallation(persistanceMetaData, false);
            }
        });

        // The program label is refreshed on every save-service change, using hasChanges for the
        // "*" mark.
        saveProgramService.addChangeListener(e -> updateProgram(saveProgramService.hasChanges()));
    }

    private void updateInstallation(PersistanceMetaData metaData, boolean isModified) {
        if (activeInstallation == null) return;

        activeInstallation.update(truncate(metaData.fileName(), activeInstallation, isModified));
    }

    private void updateProgram(boolean isModified) {
        if (activeProgram == null) return;

        // When there is no current program, the unnamed placeholder text is shown.
        String name = DashBoard.getProgram() == null ? LanguagePack.getTextResource().placeholderUnnamed() : DashBoard.getProgram().getName();
        activeProgram.update(truncate(name, activeProgram, isModified));
    }

    /**
     * Shortens s until its pixel width fits maxWidth, keeping a trailing "..." plus "*" when
     * modified. The first pass swaps the last suffix-length characters for the suffix; later
     * passes remove one more text character each: "program.urp" becomes "program....", then
     * "program...". It stops and returns the last fitting-or-not string once a cut would drop
     * below minLength characters.
     */
    protected String truncate(String s, UpdatableLabel updatableLabel, boolean isModified) {
        String suffix = TRUNCATE_SUFFIX + ( isModified ? MODIFIED_SUFFIX : "");
        if (isModified && !s.endsWith(MODIFIED_SUFFIX)) {
            s += MODIFIED_SUFFIX;
        }

        while (updatableLabel.stringWidth(s) > updatableLabel.maxWidth()) {
            // When s already ends with the suffix, one character more than the suffix is cut,
            // which shortens the visible text by one character.
            int symbolsToCut = s.endsWith(suffix) ? 2 + suffix.length() - 1: suffix.length();
            String truncated = s.substring(0, s.length() - symbolsToCut) + suffix;
            if (truncated.length() < updatableLabel.minLength()) {
                return s;
            }
            s = truncated;
        }

        return s;
    }

    @Override
    public void bindProgram(UpdatableLabel activeProgram) {
        this.activeProgram = activeProgram;
    }

    @Override
    public void bindInstallation(UpdatableLabel activeInstallation) {
        this.activeInstallation = activeInstallation;
    }
}
