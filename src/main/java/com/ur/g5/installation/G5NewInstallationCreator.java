/*
 * Creates new robot installations for the G5 screens, either fully default or keeping the current
 * safety setup. Both overrides first switch the flip manager to G5InstallationTab and then ask the
 * lookup service to build a default installation. The file name for it comes from FileUtils, given
 * the programs directory, the base "default" and the extension ".installation". The safety-keeping
 * path reads the current SafetySetup before creating, passes it as the one component to carry
 * over, and then saves the result through the persistence service. The plain path saves nothing.
 */
package com.ur.g5.installation;

import com.ur.disk.Directories;
import com.ur.i18n.TextResource;
import com.ur.polyscope.installation.InstallationComponent;
import com.ur.polyscope.installation.loading.InstallationLoadingContext;
import com.ur.polyscope.security.GoToEnterPassword;
import com.ur.polyscope.security.PasswordManager;
import com.ur.polyscope.viewfacade.safety.RobotInstallationPersistenceService;
import com.ur.safety.SafetySetup;
import com.ur.swing.dialog.ConfirmationDialogCreator;
import com.ur.swing.taskprogress.TaskMonitor;
import com.ur.util.persist.FileUtils;

import gui.installation.RobotInstallationLookupService;
import gui.polyscope.setup.NewInstallationCreator;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class G5NewInstallationCreator extends NewInstallationCreator {

    /**
     * Builds the default installation and answers component and installation queries for both
     * creation paths.
     */
    private final RobotInstallationLookupService lookupService;
    private final RobotInstallationPersistenceService persistenceService;

    /**
     * Six collaborators go straight to the superclass; only the lookup and persistence services
     * are kept here.
     */
    @Inject
    public G5NewInstallationCreator(final RobotInstallationLookupService lookupService, 
                                    PasswordManager passwordManager,
                                    GoToEnterPassword enterPassword,
                                    ConfirmationDialogCreator dialogCreator,
                                    TextResource textResource,
                                    TaskMonitor taskMonitor,
                                    InstallationLoadingContext installationLoadingContext,
                                    RobotInstallationPersistenceService persistenceService) {
        super(passwordManager, enterPassword, dialogCreator, textResource, taskMonitor, installationLoadingContext);
        this.lookupService = lookupService;
        this.persistenceService = persistenceService;
    }

    @Override
    protected void createNewInstallation() {
        this.getFlipManager().switchTo(G5InstallationTab.class);
        this.lookupService.createDefaultInstallation(FileUtils.getNextAvailableFileName(Directories.programs(), "default", ".installation"));
    }

    @Override
    protected void createNewInstallationWithCurrentSafety() {
        this.getFlipManager().switchTo(G5InstallationTab.class);
        // Read before createDefaultInstallation runs, so it is the component the lookup service
        // held before the new installation replaced it.
        SafetySetup oldSafetySetup = this.lookupService.getComponent(SafetySetup.class);
        Set<InstallationComponent> installationComponents = new HashSet<>();
        installationComponents.add(oldSafetySetup);
        // The set holds just the safety setup, so it is the only component handed over to the
        // otherwise default installation.
        this.lookupService.createDefaultInstallation(FileUtils.getNextAvailableFileName(Directories.programs(), "default", ".installation"), installationComponents);

        /* Persist the newly created installation. */
        persistenceService.save(this.lookupService.getInstallation());
    }
}
