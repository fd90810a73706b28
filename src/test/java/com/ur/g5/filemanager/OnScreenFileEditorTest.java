/*
 * Drives the expert screen's and the program card's file editors through their buttons while a
 * shown window holds the main panel, and checks the text, the line numbers, the files written and
 * the state of the Save button. File choosers and option panes are answered by a daemon thread
 * that polls the open windows. That thread is started by answer before the click that opens the
 * dialog, because a click runs through onEdt, which waits on the event thread while the dialog is
 * showing. onEdt blocks until the event thread has run its work, so each assertion after it sees
 * the result.
 */
package com.ur.g5.filemanager;

import static com.ur.g5.TestProgram.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.ur.disk.Directories;
import com.ur.g5.TestProgram;
import com.ur.g5.expert.ExpertTab;
import com.ur.lang.persist.WriteableModuleSettings;
import com.ur.polyscope.filemanager.FileContainer;
import com.ur.swing.CardPanel;
import com.ur.util.swing.HTML;

import gui.main.G3OnScreenFileEditor;
import gui.main.MainPanel;
import gui.tools.LanguagePack;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class OnScreenFileEditorTest {

    /**
     * The started program's main panel, which each setup moves into a new frame.
     */
    private MainPanel mainPanel;
    private JFrame window;

    /**
     * The main panel shows in a window, so the editor's text takes the focus that its line actions work on.
     */
    @Before
    public void start() throws Exception {
        // TestProgram.start gives the program's builder, and the main panel comes from it.
        mainPanel = TestProgram.start().get(MainPanel.class);
        onEdt(() -> {
            window = new JFrame();
            window.add(mainPanel);
            window.setSize(1280, 800);
            window.setVisible(true);
        });
    }

    @After
    public void stop() throws Exception {
        // Disposing on the event thread removes the frame and the main panel it holds before the
        // next test starts again.
        onEdt(window::dispose);
    }

    @Test
    public void theExpertScreensEditorOpensEditsAndSavesAConfigurationFileAndConfirmsLeavingUnsavedChanges() throws Exception {
        // Both files go in the settings folder: the editor opens the text file, and Save As copies
        // it to the ".conf" name.
        File file = new File(WriteableModuleSettings.settingsFolder(), "editor11.txt");
        File copy = new File(WriteableModuleSettings.settingsFolder(), "editor11.conf");
        Files.writeString(file.toPath(), "a\nb\nc");
        // The card shown before switching, kept so that Exit can be checked to return to it.
        CardPanel previous = mainPanel.getCurrentCard();
        onEdt(() -> mainPanel.stackCurrentCardAndSwitchTo(ExpertTab.class));
        // any -> true takes the first editor found in the expert card.
        G5OnScreenFileEditor editor = find(mainPanel.getCurrentCard(), G5OnScreenFileEditor.class, any -> true);
        // The editable pane holds the file's text, and the pane that is not editable shows the
        // line numbers checked below.
        JTextPane text = find(editor, JTextPane.class, JTextPane::isEditable);
        // Looked up once and kept, so that its enabled state can be read after each step.
        AbstractButton save = button(editor, "Save");

        clickAndChoose(editor, "Open", file);
        assertEquals("a\nb\nc", text.getText());
        // The three lines "a", "b" and "c" give a number pane of "1\n2\n3\n".
        assertEquals("1\n2\n3\n", find(editor, JTextPane.class, lines -> !lines.isEditable()).getText());
        assertFalse(save.isEnabled());
        // Offset 2 in "a\nb\nc" is the start of the line "b", which Delete then acts on.
        onEdt(() -> text.setCaretPosition(2));
        // Waits up to 50 tries of 100 ms, about five seconds, for the text to get the focus,
        // because the line actions work on the focused text.
        for (int tries = 0; tries < 50 && !text.isFocusOwner(); tries++) {
            Thread.sleep(100);
        }
        click(editor, "Delete");
        click(editor, "Insert");
        // Together, Delete and Insert leave the "b" line gone and a line end after "c".
        assertEquals("a\nc\n", text.getText());
        // A cancelled dialog leaves the opened file in place.
        clickAndChoose(editor, "Open", null);
        click(editor, "Save");
        // Save writes the current text to the opened file and disables itself again.
        assertEquals("a\nc\n", Files.readString(file.toPath()));
        assertFalse(save.isEnabled());

        // A configuration file keeps its name, with no ".script" added.
        clickAndChoose(editor, "saveAs", copy);
        assertEquals("a\nc\n", Files.readString(copy.toPath()));
        assertFalse(new File(copy.getPath() + ".script").exists());

        // An edit after saving leaves unsaved changes, so Exit must ask first.
        onEdt(() -> text.replaceSelection("d"));
        // Option 0 is the first option of the pane, and choosing it lets Exit go back to the
        // previous card.
        Future<JOptionPane> confirmation = answer(JOptionPane.class, pane -> pane.setValue(pane.getOptions()[0]));
        click(editor, "Exit");
        assertEquals(LanguagePack.getTextResource().confirmUnsavedChangesExplanation(),
                confirmation.get(5, TimeUnit.SECONDS).getMessage());
        assertSame(previous, mainPanel.getCurrentCard());
        // Cleanup runs only when every assertion has passed.
        Files.delete(file.toPath());
        Files.delete(copy.toPath());
    }

    @Test
    public void aScriptGetsTheScriptExtensionOnlyWhenItsNameLacksIt() throws Exception {
        G5OnScreenFileEditor editor = openScriptEditor();
        File prog = new File(Directories.programs(), "prog");
        File other = new File(Directories.programs(), "other.script");

        // "prog" has no extension, so the editor saves it as "prog.script", while "other.script"
        // keeps its name.
        clickAndChoose(editor, "saveAs", prog);
        clickAndChoose(editor, "saveAs", other);
        assertEquals("textmsg(1)", Files.readString(new File(prog.getPath() + ".script").toPath()));
        assertEquals("textmsg(1)", Files.readString(other.toPath()));
        assertFalse(prog.exists());
        assertFalse(new File(other.getPath() + ".script").exists());
        Files.delete(new File(prog.getPath() + ".script").toPath());
        Files.delete(other.toPath());
    }

    @Test
    public void aFailedSaveShowsTheErrorAndSaveStaysDisabled() throws Exception {
        G5OnScreenFileEditor editor = openScriptEditor();
        // Armed before Save As, because the error pane appears during the click.
        Future<JOptionPane> error = answer(JOptionPane.class, pane -> pane.setValue(JOptionPane.OK_OPTION));

        // The "missing" folder does not exist under the programs folder, so this save fails.
        clickAndChoose(editor, "saveAs", new File(Directories.programs(), "missing/prog"));
        assertEquals(JOptionPane.ERROR_MESSAGE, error.get(5, TimeUnit.SECONDS).getMessageType());
        assertFalse(button(editor, "Save").isEnabled());
        // Even after a new edit, Save stays disabled once a save has failed.
        onEdt(() -> find(editor, JTextPane.class, JTextPane::isEditable).replaceSelection("textmsg(2)"));
        assertFalse(button(editor, "Save").isEnabled());
    }

    /**
     * The program card's editor: the replacement of G3OnScreenFileEditor, entered with a new script.
     */
    private G5OnScreenFileEditor openScriptEditor() throws Exception {
        FileContainer script = new FileContainer();
        script.setAction(FileContainer.Action.New);
        // A container with the New action, stacked for the G3 editor class, shows a
        // G5OnScreenFileEditor card, so the cast below holds.
        onEdt(() -> mainPanel.stackCurrentCardAndSwitchTo(G3OnScreenFileEditor.class, script));
        G5OnScreenFileEditor editor = (G5OnScreenFileEditor) mainPanel.getCurrentCard();
        // Typing text gives the new script content for the Save As tests to write.
        onEdt(() -> find(editor, JTextPane.class, JTextPane::isEditable).replaceSelection("textmsg(1)"));
        return editor;
    }

    private static void click(Container editor, String name) throws Exception {
        // Runs through invokeAndWait, so it returns only after the click and any dialog it opened
        // have finished.
        onEdt(() -> button(editor, name).doClick());
    }

    /**
     * Clicks the editor's button and chooses the file in the file dialog that it opens, or cancels it for none.
     */
    private static void clickAndChoose(Container editor, String name, File file) throws Exception {
        // The answering thread has to start before the click, because the click does not return
        // while the chooser is showing.
        answer(JFileChooser.class, chooser -> {
            if (file == null) {
                chooser.cancelSelection();
            } else {
                chooser.setSelectedFile(file);
                chooser.approveSelection();
            }
        });
        click(editor, name);
    }

    private static AbstractButton button(Container editor, String name) {
        // Button labels are compared with the name wrapped by HTML.html, so a plain name alone
        // does not match.
        return find(editor, AbstractButton.class, button -> HTML.html(name).equals(button.getText()));
    }

    /**
     * Answers, on the event thread, the next showing dialog that holds a component of the type.
     */
    static <T extends Component> Future<T> answer(Class<T> type, Consumer<T> answer) {
        CompletableFuture<T> answered = new CompletableFuture<>();
        Thread thread = new Thread(() -> {
            // Polls up to 100 times at 100 ms, about ten seconds, and stops once a component has
            // been answered.
            for (int tries = 0; tries < 100 && !answered.isDone(); tries++) {
                for (Window window : Window.getWindows()) {
                    // Only showing windows are searched, and the first component of the type in a
                    // window is used.
                    T component = window.isShowing() ? find(window, type, any -> true) : null;
                    // The isDone check keeps a second matching window in the same pass from being
                    // answered too.
                    if (component != null && !answered.isDone()) {
                        // The answer runs later on the event thread, so the future can complete
                        // before the dialog has actually been answered.
                        SwingUtilities.invokeLater(() -> answer.accept(component));
                        answered.complete(component);
                    }
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    // An interrupt ends the polling and leaves the future incomplete.
                    return;
                }
            }
        });
        // As a daemon, a thread that never finds a dialog does not keep the JVM from exiting.
        thread.setDaemon(true);
        thread.start();
        return answered;
    }


    static void onEdt(Runnable runnable) throws Exception {
        SwingUtilities.invokeAndWait(runnable);
    }
}
