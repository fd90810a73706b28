/*
 * Tests, against one started program shared by the class, how a program file's header leads to its
 * installation, how that link is rewritten, and how gzipped, legacy, missing and unparseable files
 * come out. It also checks the variables view's waypoint filter and the multi-pane confirmation
 * dialog. A helper writes program files straight into the programs directory, and
 * ProgramInstallationService resolves them from a ConceptLocation of name, directory and
 * extension.
 */
package com.ur.g5;

import static org.junit.Assert.assertEquals;
import static com.ur.g5.TestProgram.find;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ur.disk.Directories;
import com.ur.injection.Builder;
import com.ur.polyscope.concept.operations.ProgramInstallationService;
import com.ur.polyscope.concept.operations.location.ConceptLocation;
import com.ur.polyscope.concept.operations.resource.InstallationResource;
import com.ur.polyscope.concept.operations.resource.ProgramResource;
import com.ur.swing.dialog.ConfirmationMessage;
import com.ur.swing.dialog.DialogReturnValue;
import com.ur.swing.dialog.MultiPaneMessagePanelFactory;
import com.ur.swing.dialog.URDialogPanel;
import com.ur.view.variables.VariablesView;

import gui.polyscope.DashBoard;
import gui.program.ProgramRootNode;
import gui.program.position.MeasuredWaypointNode;

import java.awt.Container;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;

import org.junit.BeforeClass;
import org.junit.Test;

public class ProgramAndInstallationServicesTest {

    /**
     * Set once before any test, so all tests share the same container and programs directory.
     */
    private static Builder builder;
    private static File programs;

    @BeforeClass
    public static void start() throws Exception {
        builder = TestProgram.start();
        programs = Directories.programs();
    }

    /**
     * Writes name.urp into the programs directory as a single empty URProgram element with name
     * and directory filled in and the header text added as raw attributes; with gzipped true the
     * bytes go through GZIPOutputStream.
     */
    private static ConceptLocation program(String name, String header, boolean gzipped) throws Exception {
        byte[] xml = ("<URProgram name=\"" + name + "\" directory=\"" + programs + "\" " + header + "/>").getBytes(StandardCharsets.UTF_8);
        try (OutputStream out = gzipped ? new GZIPOutputStream(new FileOutputStream(new File(programs, name + ".urp")))
                : new FileOutputStream(new File(programs, name + ".urp"))) {
            out.write(xml);
        }
        // The name already ends in .urp, so the extension part is left empty, unlike the
        // installation locations below, which pass a bare name with the extension installation.
        return new ConceptLocation(name + ".urp", programs.getPath(), "");
    }

    private static String installationOf(ConceptLocation program) {
        InstallationResource installation = builder.get(ProgramInstallationService.class).getProgram(program).getInstallation();
        // Gives null, not a path, when the service found no location for the installation, which
        // the unreadable-file case relies on.
        return installation.getLocation() == null ? null : installation.getLocation().getFullPath();
    }

    @Test
    public void aProgramsInstallationIsReadAndSetThroughItsHeader() throws Exception {
        Files.writeString(new File(programs, "cell.installation").toPath(), "");
        Files.writeString(new File(programs, "other.installation").toPath(), "");
        ConceptLocation location = program("pick", "installationRelativePath=\"cell\"", false);
        // The relative path cell is resolved against the program's directory and given the
        // .installation extension.
        assertEquals(new File(programs, "cell.installation").getPath(), installationOf(location));

        ProgramResource program = builder.get(ProgramInstallationService.class).getProgram(location);
        // The setter reports success with true and writes the new name, without extension, back
        // into pick.urp.
        assertTrue(program.setInstallation(new ConceptLocation("other", programs.getPath(), "installation")));
        assertTrue(Files.readString(new File(programs, "pick.urp").toPath()).contains("installationRelativePath=\"other\""));
        // The variables file is expected next to the installation, with the same base name other
        // and the .variables extension.
        assertEquals(new File(programs, "other.variables").getPath(), program.getInstallation().getVariables().getLocation().getFullPath());
    }

    @Test
    public void gzippedLegacyMissingAndUnreadableProgramsAreHandled() throws Exception {
        Files.writeString(new File(programs, "old.installation").toPath(), "");
        // A gzipped file whose header uses the installation attribute instead of
        // installationRelativePath still resolves.
        assertEquals(new File(programs, "old.installation").getPath(), installationOf(program("legacy", "installation=\"old\"", true)));

        // A header naming an installation with no file still gives an installation object, only
        // one that does not exist.
        assertFalse(builder.get(ProgramInstallationService.class).getProgram(program("lost", "installationRelativePath=\"missing\"", false))
                .getInstallation().exists());
        InstallationResource missing = builder.get(ProgramInstallationService.class)
                .getInstallation(new ConceptLocation("missing", programs.getPath(), "installation"));
        // Asking for the missing installation directly gives no location at all rather than a path
        // to a nonexistent file.
        assertNull(missing.getLocation());

        Files.writeString(new File(programs, "broken.urp").toPath(), "not a program");
        ConceptLocation broken = new ConceptLocation("broken.urp", programs.getPath(), "");
        // A file that is not a program yields no installation location, and setInstallation then
        // answers false instead of writing.
        assertNull(installationOf(broken));
        assertFalse(builder.get(ProgramInstallationService.class).getProgram(broken)
                .setInstallation(new ConceptLocation("old", programs.getPath(), "installation")));
    }

    @Test
    public void waypointVariablesShowOnlyWhenAsked() {
        ProgramRootNode program = new ProgramRootNode("weld");
        program.add(new MeasuredWaypointNode("approach 1"));
        // With waypoints hidden only counter is expected, so the two approach_1 names are treated
        // as the waypoint's variables.
        program.getVariables().addAll(List.of("approach_1_p", "approach_1_to_p", "counter"));
        DashBoard.setProgram(program);
        VariablesView variablesView = builder.get(VariablesView.class);

        variablesView.setShowWaypoints(false);
        assertEquals(List.of("counter"), variablesView.getShownVariables());
        variablesView.setShowWaypoints(true);
        assertEquals(3, variablesView.getShownVariables().size());
    }

    @Test
    public void theMultiPaneDialogSwitchesPanesAndClosesWithTheButtonPressed() {
        JLabel first = new JLabel("first");
        JLabel second = new JLabel("second");
        URDialogPanel dialog = builder.get(MultiPaneMessagePanelFactory.class).createConfirmationDialog(
                new ConfirmationMessage("Messages", "", "Confirm", "Cancel"), List.of(pane("One", first), pane("Two", second)));

        // Clicking a pane's title button shows that pane's content and hides the other's.
        button(dialog, "Two").doClick();
        assertTrue(second.isVisible());
        assertFalse(first.isVisible());
        button(dialog, "Cancel").doClick();
        assertEquals(DialogReturnValue.CANCEL, dialog.getReturnValue());
        // The dialog still responds after Cancel: the return value follows the last button
        // pressed.
        button(dialog, "Confirm").doClick();
        assertEquals(DialogReturnValue.OK, dialog.getReturnValue());
    }

    /**
     * Takes the first match, depth first, so titles and button labels in the dialog must differ
     * from one another.
     */
    private static AbstractButton button(Container container, String text) {
        return find(container, AbstractButton.class, button -> text.equals(button.getText()));
    }

    private static MultiPaneMessagePanelFactory.Pane pane(String title, JComponent content) {
        return new MultiPaneMessagePanelFactory.Pane() {
            @Override
            public String getTitle() {
                return title;
            }

            @Override
            public JComponent getContent() {
                return content;
            }
        };
    }
}
