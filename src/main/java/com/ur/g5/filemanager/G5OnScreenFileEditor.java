/*
 * Shows an on-screen text editor card with a line-number gutter, a toolbar and a touch keyboard,
 * and moves text between the editor and files picked through a file dialog. enter receives either
 * a FileContainer or a SelectFileContext, and the container's action then decides whether the file
 * is read into the editor, written from it, or, after a Cancel, whether the container is restored
 * from the backup taken on the last other entry. Open and Save As set an action on the shared
 * container before handing it to FilePersistence, and a later enter with that container carries
 * the action out. Two document listeners keep the unsaved flag and the gutter in step with every
 * edit. The Save button is enabled only while there are unsaved changes and the container holds a
 * file.
 */
package com.ur.g5.filemanager;

import com.ur.i18n.TextResource;
import com.ur.polyscope.filemanager.FileContainer;
import com.ur.polyscope.filemanager.FilePersistence;
import com.ur.resources.ImageResource;
import com.ur.swing.ActionDefinition;
import com.ur.swing.CardPanel;
import com.ur.swing.TableUtils;
import com.ur.swing.URFingerDragScrollMouseListener;
import com.ur.swing.URFontFactory;
import com.ur.swing.WidgetFactory;
import com.ur.swing.dialog.ConfirmationMessage;
import com.ur.swing.dialog.DialogReturnValue;
import com.ur.swing.g5.G5LookAndFeel;
import com.ur.swing.text.KeyboardPanel;
import com.ur.util.logging.Log;
import com.ur.util.persist.FileUtils;
import com.ur.util.swing.HTML;
import com.ur.view.filechooser.ScriptFileManagerConfiguration;
import com.ur.view.filechooser.SystemFileManagerConfiguration;

import gui.main.SelectFileContext;
import gui.tools.LanguagePack;
import gui.tools.URDialogCreator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.inject.Inject;
import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.border.LineBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.text.TextAction;

public class G5OnScreenFileEditor extends CardPanel {

    /**
     * Shared by enter and the toolbar actions: Open, Save and Save As set its action, and enter
     * reads that action back. Exit sets it to null, so the next entry without a container starts a
     * new Configuration document.
     */
    private FileContainer textFileContainer;
    
    /**
     * Chooses which file manager configuration Open and Save As pass to FilePersistence, and
     * whether Save As forces the script extension.
     */
    private SelectFileContext context = SelectFileContext.Script;
    
    private JButton save;
    private JTextPane scriptEditor;
    private JTextPane lineNumbers;
    /**
     * Set by HasChangesListener on any edit and cleared after a successful load or save; the exit
     * action reads it to decide whether to ask for confirmation.
     */
    private boolean hasUnsavedChanges = false;
    private final FilePersistence filePersistence;
    
    private final TextResource textResource;
    
    private final URFontFactory fontFactory;
    private final WidgetFactory factory;
    
    /**
     * Holds the action and file seen on the last entry whose action was not Cancel, so a cancelled
     * dialog can put them back.
     */
    private FileContainer backupFileContainer = new FileContainer();
    
    @Inject
    G5OnScreenFileEditor(FilePersistence filePersistence, TextResource textResource, URFontFactory fontFactory, WidgetFactory factory) {
        this.filePersistence = filePersistence;
        this.textResource = textResource;
        this.fontFactory = fontFactory;
        this.factory = factory;
        initComponents();
        
        new URFingerDragScrollMouseListener(scriptEditor);
        new URFingerDragScrollMouseListener(lineNumbers);
        
        // Until the first entry that is not a cancel, a restore puts back Cancel with no file, so
        // nothing is read or written.
        backupFileContainer.setAction(FileContainer.Action.Cancel);
    }
    
    @Override
    public void enter(Object object) {
        if (object instanceof FileContainer) {
            // The editor's own container coming back from the file dialog keeps its context.
            if (object != textFileContainer) {
                context = SelectFileContext.Script;
            }
            textFileContainer = (FileContainer)object;
        } else if (object instanceof SelectFileContext) {
            textFileContainer = new FileContainer();
            textFileContainer.setAction(FileContainer.Action.New);
            context = (SelectFileContext) object;
        }
        
        // Reached when the card is entered with neither type and no container is left over, for
        // example after exit cleared it; the editor then falls back to a new Configuration
        // document.
        if (textFileContainer == null) {
            textFileContainer = new FileContainer();
            textFileContainer.setAction(FileContainer.Action.New);
            context = SelectFileContext.Configuration;
        }
        
        if (textFileContainer.getAction() == FileContainer.Action.New) {
            scriptEditor.setText("");
        }
        
        // Without a file, for a new document or a first dialog that was cancelled, Save stays
        // disabled because there is nowhere to write.
        if (textFileContainer.getFile() != null) {
            performRequestedActionOnFile();
        } else {
            save.setEnabled(false);
        }
        
        // performRequestedActionOnFile has already done nothing for a Cancel. The restore then
        // gives the container back its previous action and file, so a cancelled Save As keeps the
        // earlier file as the target of Save.
        if(isLastActionCancel()) {
            restoreFileContainer();
        } else {
            backupFileContainer();
        }
        
        scriptEditor.requestFocus();
    }

    private boolean isLastActionCancel() {
        return textFileContainer.getAction() == FileContainer.Action.Cancel;
    }

    private void backupFileContainer() {
        backupFileContainer.setAction(textFileContainer.getAction());
        backupFileContainer.setFile(textFileContainer.getFile());
    }

    private void restoreFileContainer() {
        textFileContainer.setAction(backupFileContainer.getAction());
        textFileContainer.setFile(backupFileContainer.getFile());
    }

    private void performRequestedActionOnFile() {
        File file = textFileContainer.getFile();
        
        // Save also sets SaveAs, so a container that re-enters after a plain save writes the
        // editor text again rather than reloading it.
        if (textFileContainer.getAction() == FileContainer.Action.SaveAs) {
            if(context.equals(SelectFileContext.Script)){
                saveScriptContentAsScriptFile(file);            
            } else {
                saveScriptContentAsFile(file);
            }
        } else if (textFileContainer.getAction() != FileContainer.Action.Cancel) {            
            // Every action other than SaveAs and Cancel reloads the file. setText fires
            // HasChangesListener and marks the text as unsaved, which is why the flag is cleared
            // only after the text is set.
            final String text = FileUtils.readFromFile(file, "");
            scriptEditor.setText(text);
            updateUnsavedState(false);
        }
    }
    
    /**
     * If the write fails, the file is removed from the container, so later edits cannot enable
     * Save for a path that could not be written.
     */
    private void saveScriptContentAsFile(File file) {
        try {                
            FileUtils.writeToFile(scriptEditor.getText(), file);
            updateUnsavedState(false);
        } catch (Exception e) {
            URDialogCreator.showErrorDialog(LanguagePack.getErrorMessages().unableToSaveScriptFile(file.getName()));
            textFileContainer.setFile(null);
        }
    }
    
    /**
     * Used for the Script context. A name without the exact, case-sensitive suffix gets it
     * appended, for example /programs/demo becomes /programs/demo.script. The container is updated
     * to that path, so a later Save writes the same file.
     */
    private void saveScriptContentAsScriptFile(File file) {
        try {
            String scriptExtension = ".script";
            final String scriptText = scriptEditor.getText();
            if(file.getName().endsWith(scriptExtension)){
                FileUtils.writeToFile(scriptText, file);
            } else {            
                File fileWithExtension = new File(file.getAbsolutePath() + scriptExtension);
                textFileContainer.setFile(fileWithExtension);
                FileUtils.writeToFile(scriptText, fileWithExtension);
            }
            updateUnsavedState(false);
        } catch (Exception e) {
            URDialogCreator.showErrorDialog(LanguagePack.getErrorMessages().unableToSaveScriptFile(file.getName()));
            textFileContainer.setFile(null);
        }
    }
    
    private void initComponents() {
        final JPanel contentPane = new JPanel();
        contentPane.setLayout(new BorderLayout());

        // A read-only gutter whose selection colours match its normal colours, so selecting text
        // in it shows no highlight.
        lineNumbers = new JTextPane();
        lineNumbers.setText("1");
        lineNumbers.setBackground(TableUtils.EVEN_ROW_COLOR);
        lineNumbers.setForeground(Color.GRAY);
        lineNumbers.setEditable(false);
        lineNumbers.setSelectionColor(lineNumbers.getBackground());
        lineNumbers.setSelectedTextColor(lineNumbers.getForeground());

        scriptEditor = new JTextPane();
        scriptEditor.setDocument(new DefaultStyledDocument());
        
        scriptEditor.getDocument().addDocumentListener(new HasChangesListener());
                
        // Arguments are in the listener's (lines, editor) order; swapping them would write the
        // numbers into the editor.
        scriptEditor.getDocument().addDocumentListener(new LineNumberListener(lineNumbers, scriptEditor));
        scriptEditor.setEditable(true);
        
        setName("WelcomeScreen");

        setLayout(new BorderLayout());

        JScrollPane scrollPane = new JScrollPane();
        scrollPane.setViewportView(scriptEditor);
        // As the row header, the gutter scrolls vertically with the editor, so each number stays
        // beside its line.
        scrollPane.setRowHeaderView(lineNumbers);

        JPanel toolbar = new JPanel();
        JLabel screenTitle = new JLabel();
        screenTitle.setFont(fontFactory.getRelativeFont(URFontFactory.Style.BOLD, URFontFactory.Size.MAIN_HEADING_SIZE));
        screenTitle.setText(textResource.fileEditor());

        JButton selectFile = createButton(new OpenFileAction(textResource));
        
        JButton deleteLine = createButton(new DeleteCurrentLine(scriptEditor, textResource));

        JButton insertLine = createButton(new AddLineBelow(scriptEditor, textResource));

        save = createButton(new SaveAction(scriptEditor, textResource));
        save.setEnabled(false);
        
        JButton saveAs = createButton(new SaveAsAction(textResource));

        JButton exitButton = createButton(new NavigateBackAction(textResource));

        toolbar.setLayout(new FlowLayout(FlowLayout.LEFT));
        toolbar.add(selectFile);
        toolbar.add(save);
        toolbar.add(saveAs);
        toolbar.add(new JLabel(ImageResource.blank()));
        toolbar.add(deleteLine);
        toolbar.add(insertLine);
        toolbar.add(new JLabel(ImageResource.blank()));
        toolbar.add(exitButton);
        toolbar.add(new JLabel(ImageResource.blank()));
        toolbar.add(screenTitle);

        add(toolbar, BorderLayout.NORTH);
        add(scrollPane, BorderLayout.CENTER);
        // The keyboard panel types into scriptEditor. The 120-pixel matte border on the left and
        // right pads it in the between-card colour.
        add(new JPanel() {
            {
                add(new KeyboardPanel(scriptEditor) {
                    {
                        setBorder(BorderFactory.createEmptyBorder());
                    }
                });
                setBackground(G5LookAndFeel.BETWEEN_CARD_COLOR);
                setBorder(BorderFactory.createMatteBorder(0, 120, 0, 120, G5LookAndFeel.BETWEEN_CARD_COLOR));
            }
        }, BorderLayout.SOUTH);
    }

    /**
     * Gives every toolbar button the same 105 by 55 size, border and tiny font, so the FlowLayout
     * row lines up.
     */
    private JButton createButton(AbstractAction action) {
        JButton result = factory.createButton(action);
        result.setBorder(new LineBorder(G5LookAndFeel.SELECTED_HEADER_BACKGROUND, 2));
        result.setPreferredSize(new Dimension(105, 55));
        result.setFont(fontFactory.getRelativeFont(URFontFactory.Size.TINY));
        return result;
    }
    
    /**
     * Marks the text unsaved on every insert, removal or attribute change, including programmatic
     * ones from loading or clearing. Code that sets text and then needs a clean state must reset
     * the flag afterwards.
     */
    public class HasChangesListener implements DocumentListener {
  
        @Override
        public void insertUpdate(DocumentEvent e) {
            updateUnsavedState(true);
        }

        @Override
        public void removeUpdate(DocumentEvent e) {
            updateUnsavedState(true);
        }

        @Override
        public void changedUpdate(DocumentEvent e) {
            updateUnsavedState(true);
        }
    }
    /**
     * Deletes the caret's line by chaining the editor's own named actions: select the line, cut
     * it, then remove one neighbouring newline. The cut puts the line's text on the clipboard.
     */
    private static final class DeleteCurrentLine extends TextAction {

        private final AbstractAction selectLine;
        private final AbstractAction deleteSelection;
        private final AbstractAction deleteNextNewLineChar;
        private final JTextPane scriptEditor;
        private final AbstractAction deletePrevNewLineChar;

        public DeleteCurrentLine(JTextPane scriptEditor, TextResource textResource) {
            super(HTML.html(textResource.Delete()));
            this.scriptEditor = scriptEditor;
            putValue(SMALL_ICON, ImageResource.deleteLine());
            putValue("Function", ActionDefinition.Function.TOOLBAR_VIEW_HEADER);
            selectLine = (AbstractAction) scriptEditor.getActionMap().get("select-line");
            deleteSelection = (AbstractAction) scriptEditor.getActionMap().get("cut-to-clipboard");
            deleteNextNewLineChar = (AbstractAction) scriptEditor.getActionMap().get("delete-next");
            deletePrevNewLineChar = (AbstractAction) scriptEditor.getActionMap().get("delete-previous");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Example with "a\nbb\nc" and the caret in bb: after the select and the cut, the caret
            // sits before the newline that follows, delete-next removes it, and "a\nc" is left. On
            // the last line "c", nothing follows the caret, so delete-previous removes the
            // preceding newline, which gives "a\nbb".
            selectLine.actionPerformed(e);
            
            deleteSelection.actionPerformed(e);

            if (hasNewLineCharAfterCaret()) {
                // remove \n at the end of the line 
                deleteNextNewLineChar.actionPerformed(e);
            } else {
                // remove \n at the beginning of the line (because there is no \n at the end, meaning this is the last line, which has no \n at the end by definition)
                deletePrevNewLineChar.actionPerformed(e);
            }

            scriptEditor.requestFocus();
        }

        /**
         * After the cut the caret stands where the line ended, so any character after it is that
         * line's newline.
         */
        private boolean hasNewLineCharAfterCaret() {
            Document doc = scriptEditor.getDocument();
            Caret caret = scriptEditor.getCaret();
            int dot = caret.getDot();
            return dot < doc.getLength();
        }
    }

    private static final class AddLineBelow extends TextAction {

        private final AbstractAction moveToEndOfTheLine;
        private final JTextPane scriptEditor;

        /**
         * The plain name passed to super is replaced by its HTML form at 336.
         */
        public AddLineBelow(JTextPane scriptEditor, TextResource textResource) {
            super(textResource.Insert());
            this.scriptEditor = scriptEditor;
            putValue(SMALL_ICON, ImageResource.addLine());
            putValue("Function", ActionDefinition.Function.TOOLBAR_VIEW_HEADER);
            putValue(NAME, HTML.html(textResource.Insert()));
            moveToEndOfTheLine = (AbstractAction) scriptEditor.getActionMap().get("caret-end-line");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // The newline is inserted at the end of the current line, so the new empty line
            // appears below it and the current line is left intact.
            moveToEndOfTheLine.actionPerformed(e);

            int position = scriptEditor.getCaretPosition();
            try {
                scriptEditor.getDocument().insertString(position, "\n", null);
            } catch (BadLocationException e1) {
                Log.error("Failed to insert new line", e1);
            }

            scriptEditor.requestFocus();
        }
    }

    /**
     * Writes straight to the container's file without a dialog. If the container has no file, only
     * the action changes.
     */
    private final class SaveAction extends AbstractAction {

        private final JTextPane textPane;

        public SaveAction(JTextPane textPane, TextResource resource) {
            this.textPane = textPane;
            putValue(NAME, HTML.html(resource.Save()));
            putValue(SMALL_ICON, ImageResource.gtkSave());
            putValue("Function", ActionDefinition.Function.TOOLBAR_VIEW_HEADER);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Setting SaveAs means that, if this container later comes back through enter, its
            // file is written from the editor rather than reloaded over unsaved text.
            textFileContainer.setAction(FileContainer.Action.SaveAs);
            
            if(textFileContainer.hasFile()) {
                FileUtils.writeToFile(textPane.getText(), textFileContainer.getFile());                                
                updateUnsavedState(false);
            }
            
            textPane.requestFocus();
        }
    }

    /**
     * Both conditions are required: typing in a document that has never been saved keeps Save
     * disabled, so Save As has to be used first.
     */
    private void updateUnsavedState(boolean unsavedChanges) {
        hasUnsavedChanges = unsavedChanges;
        save.setEnabled(hasUnsavedChanges && textFileContainer.hasFile());
    }
    
    /**
     * Marks the container SaveAs and opens the save dialog for the current context. The write
     * itself happens in performRequestedActionOnFile when the container returns through enter.
     */
    private final class SaveAsAction extends AbstractAction {

        public SaveAsAction(TextResource resource) {
            putValue(NAME, HTML.html(resource.saveAs()));
            putValue(SMALL_ICON, ImageResource.gtkSaveAs());
            putValue("Function", ActionDefinition.Function.TOOLBAR_VIEW_HEADER);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            textFileContainer.setAction(FileContainer.Action.SaveAs);
            switch (context) {
                case Script:
                    filePersistence.saveFile(textFileContainer, new ScriptFileManagerConfiguration(LanguagePack.getTextResource().saveScriptFile()));
                    break;
                case Configuration:
                    filePersistence.saveFile(textFileContainer, new SystemFileManagerConfiguration(LanguagePack.getTextResource().saveConfigurationFile()));
                    break;
            }
        }
    }    

    /**
     * Marks the container Open and shows the open dialog. When the container returns through
     * enter, the chosen file is read into the editor.
     */
    private final class OpenFileAction extends AbstractAction {

        public OpenFileAction(TextResource resource) {
            putValue(SMALL_ICON, ImageResource.folder());
            putValue(NAME, HTML.html(resource.Open()));
            putValue("Function", ActionDefinition.Function.TOOLBAR_VIEW_HEADER);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            textFileContainer.setAction(FileContainer.Action.Open);
            
            switch (context) {
                case Script:
                    filePersistence.openFile(textFileContainer, new ScriptFileManagerConfiguration(LanguagePack.getTextResource().loadScriptFile()));
                    break;
                case Configuration:
                    filePersistence.openFile(textFileContainer, new SystemFileManagerConfiguration(LanguagePack.getTextResource().loadConfigurationFile()));
                    break;
            }
        }
    }

    private final class NavigateBackAction extends AbstractAction {

        private TextResource resource;

        public NavigateBackAction(TextResource resource) {
            this.resource = resource;
            putValue(NAME, HTML.html(resource.Exit()));
            putValue(SMALL_ICON, ImageResource.applicationExit());
            putValue("Function", ActionDefinition.Function.TOOLBAR_VIEW_HEADER);
        }

        private ConfirmationMessage confirmUnsavedChanges() {
            return new ConfirmationMessage(
                    resource.confirmUnsavedChangesTitle(),
                    resource.confirmUnsavedChangesExplanation(),
                    resource.confirmUnsavedChangesAction(),
                    resource.Cancel());
        }

        /**
         * The dialog appears only when there are unsaved changes, and only OK leaves the card.
         * Cancel keeps the editor and its text as they are.
         */
        @Override
        public void actionPerformed(ActionEvent e) {
            boolean allowExit = true;
            if (hasUnsavedChanges) {
                allowExit = URDialogCreator.confirmMessageDialog(confirmUnsavedChanges()) == DialogReturnValue.OK;
            }

            if (allowExit) {
                navigateBack();
                // Clearing the container after navigating away means the identity check in enter
                // treats any container as new, and an entry without one starts a fresh
                // Configuration document.
                textFileContainer = null;
            }
        }
    }

    /**
     * Rebuilds the whole gutter text on every document change instead of adjusting it, so the
     * numbers cannot drift from the editor's lines.
     */
    private static final class LineNumberListener implements DocumentListener {
        private final JTextComponent editor;
        private final JTextComponent lines;

        public LineNumberListener(JTextComponent lines, JTextComponent editor) {
            this.lines = lines;
            this.editor = editor;
        }

        public String getText() {
            // The document length is used as a position: its paragraph index is the index of the
            // last line.
            int endPosition = editor.getDocument().getLength();
            Element root = editor.getDocument().getDefaultRootElement();
            
            String text = "1" + System.getProperty("line.separator");
            // The loop adds 2 through lastIndex + 1. For example, "a\nb" has length 3 and index 1
            // at that position, so the result is "1", "2", each followed by the platform
            // separator. An empty document gives index 0 and only "1".
            for(int i = 2; i < root.getElementIndex(endPosition) + 2; i++){
                text += i + System.getProperty("line.separator");
            }
            return text;
        }

        @Override
        public void changedUpdate(DocumentEvent de) {
            lines.setText(getText());
        }

        @Override
        public void insertUpdate(DocumentEvent de) {
            lines.setText(getText());
        }

        @Override
        public void removeUpdate(DocumentEvent de) {
            lines.setText(getText());
        }
    }    
    
}
