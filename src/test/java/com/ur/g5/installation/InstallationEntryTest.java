/*
 * Checks the installation tab's header menu entry and welcome screen tile. Both actions switch the
 * main panel to G5InstallationTab, and both are disabled in automatic mode and enabled in manual
 * mode. The entry's icon shows a warning while the tool payload is unset or a page of the tab
 * shows an icon, unless header warnings are turned off by a system property. Each test starts a
 * fresh program and reuses InstallationFilesTest.onEdt.
 */
package com.ur.g5.installation;

import static com.ur.g5.installation.InstallationFilesTest.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ur.g5.TestProgram;
import com.ur.injection.Builder;
import com.ur.polyscope.installation.InstallationStateListener;
import com.ur.polyscope.internaltcp.domain.TCPSettings;
import com.ur.polyscope.security.OperationalModeSource;
import com.ur.polyscope.security.UserAccessControl;
import com.ur.polyscope.viewfacade.lang.ShowIcon;
import com.ur.resources.ImageResource;
import com.ur.util.event.EventManager;
import com.ur.view.constants.dev.OperationalMode;

import gui.installation.RobotInstallationLookupService;
import gui.main.MainPanel;
import gui.polyscope.RunTab;

import javax.swing.Action;
import javax.swing.JPanel;

import org.junit.Test;

public class InstallationEntryTest {

    @Test
    public void theHeaderEntryAndTheWelcomeTileOpenTheTabAndTheEntryIsLockedInAutomaticMode() throws Exception {
        Builder builder = TestProgram.start();
        MainPanel mainPanel = builder.get(MainPanel.class);
        UserAccessControl userAccessControl = builder.get(UserAccessControl.class);
        // create returns a holder whose contribution is the action that the header shows.
        Action entry = builder.get(InstallationMenuExtension.class).create().contribution;
        Action tile = builder.get(InstallationWelcomeScreenExtension.class).create().contribution;

        // Starting on the run tab makes each switch to the installation tab observable.
        onEdt(() -> mainPanel.switchTo(RunTab.class));
        onEdt(() -> entry.actionPerformed(null));
        assertEquals(G5InstallationTab.class, mainPanel.getCurrentCard().getClass());
        onEdt(() -> mainPanel.switchTo(RunTab.class));
        onEdt(() -> tile.actionPerformed(null));
        assertEquals(G5InstallationTab.class, mainPanel.getCurrentCard().getClass());

        userAccessControl.setOperationalMode(OperationalModeSource.UI, OperationalMode.AUTOMATIC);
        // An empty event-thread task waits until the work queued by the mode change has run,
        // before the enabled states are read.
        onEdt(() -> { });
        // In automatic mode neither the entry nor the tile may be enabled.
        assertFalse(entry.isEnabled() || tile.isEnabled());
        userAccessControl.setOperationalMode(OperationalModeSource.UI, OperationalMode.MANUAL);
        onEdt(() -> { });
        assertTrue(entry.isEnabled() && tile.isEnabled());
    }

    @Test
    public void theEntryWarnsWhileThePayloadIsUnsetOrAPageOfTheTabShowsAnIconUnlessHeaderWarningsAreOff() throws Exception {
        Builder builder = TestProgram.start();
        InstallationMenuExtension entry = builder.get(InstallationMenuExtension.class);
        entry.create();
        // Right after create, the payload is still unset, so the icon starts as the warning icon.
        assertEquals(ImageResource.installationWhiteWarning(), entry.getValue(Action.SMALL_ICON));

        TCPSettings payload = builder.get(RobotInstallationLookupService.class).getComponent(TCPSettings.class);
        payload.setToolPayloadSet(true);
        // The icon is checked only after the loaded event, which lets the entry look at the
        // payload again.
        loaded(builder);
        assertEquals(ImageResource.installationWhite(), entry.getValue(Action.SMALL_ICON));

        JPanel page = new JPanel();
        ShowIcon showIcon = builder.get(ShowIcon.class);
        // The tab is shown first, so the icon put on a page of it counts for the entry.
        onEdt(() -> builder.get(MainPanel.class).switchTo(G5InstallationTab.class));
        showIcon.show(ImageResource.formError(), page);
        assertEquals(ImageResource.installationWhiteWarning(), entry.getValue(Action.SMALL_ICON));
        showIcon.clearIcon(page);
        assertEquals(ImageResource.installationWhite(), entry.getValue(Action.SMALL_ICON));

        payload.setToolPayloadSet(false);
        // With this property set to "true", an unset payload no longer turns the icon into a
        // warning.
        System.setProperty("com.ur.polyscope.disableheaderwarnings", "true");
        try {
            loaded(builder);
            assertEquals(ImageResource.installationWhite(), entry.getValue(Action.SMALL_ICON));
        } finally {
            // Clearing the property in finally keeps it from leaking into later tests in the same
            // JVM.
            System.clearProperty("com.ur.polyscope.disableheaderwarnings");
        }
    }

    /**
     * Tells the listeners, as the host does, that the current installation was loaded.
     */
    private static void loaded(Builder builder) {
        // The current installation is read once and passed to each listener's installationLoaded.
        RobotInstallationLookupService installations = builder.get(RobotInstallationLookupService.class);
        builder.get(EventManager.class).fireEvent(InstallationStateListener.class,
                listener -> listener.installationLoaded(installations.getInstallation()));
    }
}
