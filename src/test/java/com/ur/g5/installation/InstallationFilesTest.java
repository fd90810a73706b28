/*
 * Exercises the installation persistence's Save As, New and Load actions end to end. answering
 * runs each action while a helper thread answers every dialog in turn, and the test checks the
 * dialog titles, the files on disk, the header label and the current program's installation name.
 * Setup starts a program and finds the header label by its name. Teardown clears the program,
 * deletes the saved file and the current installation's file, and then creates a default
 * installation, so each test begins from the same state.
 */
package com.ur.g5.installation;

import static com.ur.g5.TestProgram.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ur.disk.Directories;
import com.ur.g5.TestProgram;
import com.ur.g5.polyscope.programandinstallation.infrastructure.ActiveProgramAndInstallationDisplay;
import com.ur.injection.Builder;
import com.ur.polyscope.installation.Installation;
import com.ur.polyscope.installation.PersistanceMetaData;
import com.ur.view.polyscope.persistence.installation.InstallationFilePersistence;

import gui.installation.RobotInstallationLookupService;
import gui.polyscope.DashBoard;
import gui.polyscope.setup.treenodes.geom.SetupFeatureContainerNode;
import gui.program.FileManagementProgramComponent;
import gui.program.ProgramRootNode;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;
import java.util.function.Predicate;

import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class InstallationFilesTest {

    private Builder builder;
    private InstallationFilePersistence files;
    private RobotInstallationLookupService installations;
    /**
     * The header label that shows the active installation's name, with "*" while it has unsaved
     * changes.
     */
    private JLabel installationName;
    /**
     * Save As to "cell10" writes this file, with ".installation" added to the name.
     */
    private final File saved = new File(Directories.programs(), "cell10.installation");

    @Before
    public void start() throws Exception {
        builder = TestProgram.start();
        files = builder.get(InstallationFilePersistence.class);
        installations = builder.get(RobotInstallationLookupService.class);
        // The label is searched on the event thread, because it belongs to the shown display.
        onEdt(() -> installationName = find(builder.get(ActiveProgramAndInstallationDisplay.class), JLabel.class,
                label -> ActiveProgramAndInstallationDisplay.ACTIVE_INSTALLATION_HEADER_LABEL.equals(label.getName())));
    }

    @After
    public void removeTheFiles() throws Exception {
        DashBoard.setProgram(null);
        saved.delete();
        // The current installation's file is deleted before a default installation replaces it,
        // since afterwards it can no longer be reached.
        installations.getInstallation().getMetaData(PersistanceMetaData.class).file().delete();
        installations.createDefaultInstallation(new File(Directories.programs(), "default.installation").getPath());
    }

    @Test
    public void anInstallationSavedAsLoadsBackAfterNewWhileTheHeaderAndTheProgramFollow() throws Exception {
        ProgramRootNode program = new ProgramRootNode("program10");
        FileManagementProgramComponent programFiles = program.getComponent(FileManagementProgramComponent.class);
        // With a program folder and the installation name "default", the program's reference can
        // be checked after it follows Save As.
        programFiles.setProgramDirectory(Directories.programs().getPath());
        programFiles.setInstallationRelativePath("default");
        DashBoard.setProgram(program);
        // The single point feature is what Load has to bring back further below.
        addAPoint();

        // The file answers the save dialog and "OK" answers the question, whose title carries the
        // old and new names "default" and "cell10".
        assertEquals(Arrays.asList("saveRobotInstallationTitle", "confirmSetDefaultInstallationOrUseItForNow [default, cell10]"),
                answering(files.createSaveAsInstallation(), new File(Directories.programs(), "cell10"), "OK"));
        assertTrue(saved.isFile());
        assertEquals("cell10", programFiles.getInstallationFileName());
        assertEquals("cell10", installationName.getText());

        // "Cancel" on the question keeps the program pointing at "cell10", while the header moves
        // to the new installation.
        List<String> asked = answering(files.createNewDefaultInstallation(), "Keep safety settings", "Cancel");
        File created = installations.getInstallation().getMetaData(PersistanceMetaData.class).file();
        assertEquals(Arrays.asList("New installation", "confirmSetDefaultInstallationOrUseItForNow [cell10, " + name(created) + "]"), asked);
        assertTrue(created.isFile() && created.getName().startsWith("default_"));
        assertEquals(name(created), installationName.getText());
        assertEquals("cell10", programFiles.getInstallationFileName());
        // New writes a "default_" file here, so the test deletes it itself.
        created.delete();

        // "OK" answers the apply-safety-settings question, so the loaded installation replaces the
        // current one.
        assertEquals(Arrays.asList("loadInstallation", "confirmApplySafetySettingsOrCancel"), answering(files.createLoadInstallation(), saved, "OK"));
        assertEquals(saved, installations.getInstallation().getMetaData(PersistanceMetaData.class).file());
        // The loaded file holds the one point that was added before Save As.
        assertEquals(1, installations.getComponent(SetupFeatureContainerNode.class).getFeatures().size());
        assertEquals("cell10", installationName.getText());
    }

    @Test
    public void unsavedChangesStayWhenNewOrLoadIsCancelledAndGoWhenTheUserGoesOn() throws Exception {
        addAPoint();
        Installation changed = installations.getInstallation();
        // Cancelling the unsaved-changes question stops New, and the next line checks the same for
        // Load.
        assertEquals(Arrays.asList("confirmUnsavedInstallationChangesOnCreate"), answering(files.createNewDefaultInstallation(), "Cancel"));
        assertEquals(Arrays.asList("confirmUnsavedInstallationChangesOnLoad"), answering(files.createLoadInstallation(), "Cancel"));
        // The same installation object stays current, so the change is kept.
        assertSame(changed, installations.getInstallation());
        assertEquals("default*", installationName.getText());

        // "OK" accepts losing the change, and the next dialog is answered with default safety
        // settings.
        assertEquals(Arrays.asList("confirmUnsavedInstallationChangesOnCreate", "New installation"),
                answering(files.createNewDefaultInstallation(), "OK", "Default safety settings"));
        File created = installations.getInstallation().getMetaData(PersistanceMetaData.class).file();
        // A new installation is not written to disk until it is saved.
        assertFalse(created.exists());
        assertEquals(name(created), installationName.getText());
        assertTrue(installations.getComponent(SetupFeatureContainerNode.class).getFeatures().isEmpty());
    }

    @Test
    public void aSaveThatFailsShowsAnError() throws Exception {
        // The "missing10" folder does not exist, so the save fails and shows an error.
        File unwritable = new File(new File(Directories.programs(), "missing10"), "cell10");
        assertEquals(Arrays.asList("saveRobotInstallationTitle", "failedToSaveInstallation"),
                answering(files.createSaveAsInstallation(), unwritable, "OK"));
        assertFalse(new File(unwritable.getPath() + ".installation").exists());
    }

    private void addAPoint() throws Exception {
        // Adds a point feature through the action the features page uses, which leaves an unsaved
        // change.
        onEdt(() -> builder.get(InstallationActionFactory.class).createPointFeatureAction().actionPerformed(null));
    }

    private static String name(File installationFile) {
        // For example, "cell10.installation" gives "cell10".
        return installationFile.getName().replace(".installation", "");
    }

    /**
     * Performs the action on the Swing thread and answers the dialogs it opens, in order: a file for a file dialog, an
     * option for a question. Gives the titles of the dialogs; a dialog beyond the answers is closed.
     */
    static List<String> answering(Action action, Object... answers) throws Exception {
        // A copy-on-write list, because the helper thread adds titles while the test thread later
        // reads them.
        List<String> titles = new CopyOnWriteArrayList<>();
        AtomicBoolean done = new AtomicBoolean();
        Thread answering = new Thread(() -> {
            int next = 0;
            while (!done.get()) {
                // The first showing dialog is the one answered; at most one is handled per pass.
                JDialog dialog = (JDialog) Arrays.stream(Window.getWindows())
                        .filter(window -> window instanceof JDialog && window.isShowing()).findFirst().orElse(null);
                if (dialog != null) {
                    titles.add(dialog.getTitle());
                    // Once the answers run out, "Cancel" is used, which cancels a chooser or is
                    // set as a pane's value.
                    Object answer = next < answers.length ? answers[next++] : "Cancel";
                    SwingUtilities.invokeLater(() -> answer(dialog, answer));
                    // Waiting for this dialog to close keeps it from being counted and answered
                    // twice.
                    while (dialog.isShowing()) {
                        LockSupport.parkNanos(50_000_000);
                    }
                }
                // Polls every 50 ms until the action has returned.
                LockSupport.parkNanos(50_000_000);
            }
        });
        answering.start();
        try {
            // The action runs through invokeAndWait, so this returns only after all its dialogs
            // are closed.
            onEdt(() -> action.actionPerformed(null));
        } finally {
            // Set in finally, so the helper thread stops and is joined even if the action throws.
            done.set(true);
            answering.join();
        }
        // Runs any work the action left queued, such as header updates, before the titles are
        // returned.
        onEdt(() -> { });
        return titles;
    }

    private static void answer(JDialog dialog, Object answer) {
        // A file answers a chooser; a chooser given anything else is cancelled; otherwise the
        // answer becomes the option pane's value.
        JFileChooser chooser = find(dialog, JFileChooser.class, any -> true);
        if (chooser != null && answer instanceof File) {
            chooser.setSelectedFile((File) answer);
            chooser.approveSelection();
        } else if (chooser != null) {
            chooser.cancelSelection();
        } else {
            find(dialog, JOptionPane.class, any -> true).setValue(answer);
        }
    }


    /**
     * Shared by the package's other tests to run work on the event thread and wait for it.
     */
    static void onEdt(Runnable runnable) throws Exception {
        SwingUtilities.invokeAndWait(runnable);
    }
}
