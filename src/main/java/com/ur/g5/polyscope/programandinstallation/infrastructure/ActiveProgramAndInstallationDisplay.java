/*
 * Builds a header strip that shows the names of the active program and installation beside three
 * file buttons (new, open, save), and recolours itself when the program mode changes. The
 * constructor lays out a titles column and a values column, then hands the two value labels to
 * ProgramAndInstallation, which keeps them up to date from then on. The buttons are kept in a
 * button group whose selection can be cleared, and that group is also the list setButtonsLayout
 * walks to recolour them. The display registers itself with the EventManager so that changedMode
 * switches between the calibration colours and the normal colours.
 */
package com.ur.g5.polyscope.programandinstallation.infrastructure;

import com.ur.g5.G5TextResource;
import com.ur.g5.filemanager.FileManagerButtonFactory;
import com.ur.g5.polyscope.programandinstallation.externalapi.ProgramAndInstallation;
import com.ur.i18n.TextResource;
import com.ur.polyscope.installation.PersistanceMetaData;
import com.ur.polyscope.program.ProgramModeHolder;
import com.ur.polyscope.viewfacade.security.PrivilegeChangeNotifier;
import com.ur.swing.SwingWidgetFactory;
import com.ur.swing.URFontFactory;
import com.ur.swing.ViewContext;
import com.ur.swing.WidgetFactory;
import com.ur.swing.g5.G5LookAndFeel;
import com.ur.swing.help.HelpIdAssigner;
import com.ur.util.event.EventManager;
import com.ur.util.swing.HTML;

import gui.installation.RobotInstallationLookupService;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.Enumeration;

import javax.inject.Inject;
import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class ActiveProgramAndInstallationDisplay extends JPanel implements ProgramModeHolder.ProgramModeListener {

    /**
     * Component names for lookup; the first four append Class.toString(), that is "class " plus
     * the fully qualified name, while the two header label names append only the simple name.
     */
    public final static String PROGRAM_AND_INSTALLATION_DISPLAY = "programAndInstallationDisplay." + ActiveProgramAndInstallationDisplay.class;
    public final static String ACTIVE_PROGRAM_AND_INSTALLATION_TITLES = "activeProgramAndInstallationTitles." + ActiveProgramAndInstallationDisplay.class;
    public final static String ACTIVE_PROGRAM_AND_INSTALLATION_VALUES = "activeProgramAndInstallationValues." + ActiveProgramAndInstallationDisplay.class;
    public final static String ACTIVE_PROGRAM_AND_INSTALLATION_PANEL = "activeProgramAndInstallationPanel." + ActiveProgramAndInstallationDisplay.class;
    public final static String ACTIVE_PROGRAM_HEADER_LABEL = "activeProgramHeaderLabel." + ActiveProgramAndInstallationDisplay.class.getSimpleName();
    public static final String ACTIVE_INSTALLATION_HEADER_LABEL = "activeInstallationHeaderLabel." + ActiveProgramAndInstallationDisplay.class.getSimpleName();

    /**
     * Caps how far the strip can grow inside a parent's layout; its height matches the 64-pixel
     * buttons.
     */
    private final static Dimension MAXIMUM_SIZE = new Dimension(640, 64);
    /**
     * Both limits go into each UpdatableLabel template; how they trim a long name is decided by
     * whoever uses the template.
     */
    private static final int MIN_NAME_LENGTH = 24;
    private static final int MAX_NAME_WIDTH = 292;

    /**
     * Holds every button made by createButtonFunction. setButtonsLayout casts each member to
     * JToggleButton, so every button added here must be a JToggleButton.
     */
    private final ButtonGroup buttonGroup;

    private final JPanel titlesPanel;
    private final JPanel valuesPanel;
    private final JPanel titlesAndValuesPanel;
    private final JPanel buttonsPanel;

    private final WidgetFactory widgetFactory;
    private final PrivilegeChangeNotifier privilegeChangeNotifier;

    /**
     * The panel is a horizontal box holding the titles-and-values block and then the buttons
     * panel; the mode listener is registered last, after every panel that changedMode recolours
     * exists.
     */
    @Inject
    public ActiveProgramAndInstallationDisplay(final ProgramAndInstallation programAndInstallation, RobotInstallationLookupService installationLookupService,
                                               final FileManagerButtonFactory fileManagerButtonFactory, final ViewContext viewContext,
                                               G5TextResource textResource, EventManager eventManager, PrivilegeChangeNotifier privilegeChangeNotifier, HelpIdAssigner helpIdAssigner) {
        this.widgetFactory = viewContext.createWidgetFactory();
        this.privilegeChangeNotifier = privilegeChangeNotifier;

        this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        this.buttonGroup = new NoneSelectedButtonGroup();

        this.setBackground(G5LookAndFeel.HEADER_BACKGROUND);
        this.setMaximumSize(MAXIMUM_SIZE);

        final URFontFactory fontFactory = viewContext.getFontFactory();
        final Font font = fontFactory.getRelativeFont(URFontFactory.Style.DEFAULT, URFontFactory.Size.SMALL);


        this.titlesPanel = new JPanel();
        this.titlesPanel.setBackground(G5LookAndFeel.HEADER_BACKGROUND);
        this.titlesPanel.setLayout(new BoxLayout(this.titlesPanel, BoxLayout.Y_AXIS));
        this.titlesPanel.setBorder(new EmptyBorder(10, 20, 10, 10));
        final JLabel programLabel = widgetFactory.createLabel(textResource.PROGRAM());
        programLabel.setFont(font);
        programLabel.setForeground(Color.GRAY);
        // Right alignment in the vertical box pushes the titles against the values column, so each
        // title sits next to its value.
        programLabel.setAlignmentX(1.0f);
        programLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        final JLabel installationLabel = widgetFactory.createLabel(textResource.INSTALLATION());
        installationLabel.setFont(font);
        installationLabel.setForeground(Color.GRAY);
        installationLabel.setAlignmentX(1.0f);
        installationLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        // Glue above, between and below the two labels spreads them evenly over the strip's
        // height; the values column uses the same pattern, so its rows line up with the titles.
        titlesPanel.add(Box.createVerticalGlue());
        titlesPanel.add(programLabel);
        titlesPanel.add(Box.createVerticalGlue());
        titlesPanel.add(installationLabel);
        titlesPanel.add(Box.createVerticalGlue());

        this.valuesPanel = new JPanel();
        this.valuesPanel.setBackground(G5LookAndFeel.HEADER_BACKGROUND);
        this.valuesPanel.setLayout(new BoxLayout(this.valuesPanel, BoxLayout.Y_AXIS));
        this.valuesPanel.setBorder(new EmptyBorder(10, 0, 10, 10));
        // Starts as the unnamed placeholder, converted to HTML; the program binding below replaces
        // it later.
        final JLabel activeProgram = widgetFactory.createLabel(HTML.convertToHtml(viewContext.getTextResource(TextResource.class).placeholderUnnamed()));
        activeProgram.setFont(font);
        activeProgram.setForeground(Color.WHITE);
        activeProgram.setAlignmentX(0.0f);
        activeProgram.setHorizontalAlignment(SwingConstants.LEFT);
        activeProgram.setName(ACTIVE_PROGRAM_HEADER_LABEL);
        // The starting text is the file name from the current installation's persistence metadata,
        // so an installation with that metadata must already exist when this view is built.
        final JLabel activeInstallation = widgetFactory.createLabel(installationLookupService.getInstallation().getMetaData(PersistanceMetaData.class).fileName());
        activeInstallation.setFont(font);
        activeInstallation.setForeground(Color.WHITE);
        activeInstallation.setAlignmentX(0.0f);
        activeInstallation.setHorizontalAlignment(SwingConstants.LEFT);
        activeInstallation.setName(ACTIVE_INSTALLATION_HEADER_LABEL);
        valuesPanel.add(Box.createVerticalGlue());
        valuesPanel.add(activeProgram);
        valuesPanel.add(Box.createVerticalGlue());
        valuesPanel.add(activeInstallation);
        valuesPanel.add(Box.createVerticalGlue());
        // From here on ProgramAndInstallation owns the text of both value labels.
        programAndInstallation.bindProgram(new ProgramAndInstallation.UpdatableLabel.Template(activeProgram, MIN_NAME_LENGTH, MAX_NAME_WIDTH));
        programAndInstallation.bindInstallation(new ProgramAndInstallation.UpdatableLabel.Template(activeInstallation, MIN_NAME_LENGTH, MAX_NAME_WIDTH));

        this.titlesAndValuesPanel = new JPanel();
        this.titlesAndValuesPanel.setBackground(G5LookAndFeel.HEADER_BACKGROUND);
        this.titlesAndValuesPanel.setLayout(new BoxLayout(this.titlesAndValuesPanel, BoxLayout.X_AXIS));
        this.titlesAndValuesPanel.add(titlesPanel);
        this.titlesAndValuesPanel.add(valuesPanel);
        add(titlesAndValuesPanel);

        // Zero gaps let the 64-pixel buttons sit edge to edge; the 20-pixel right border keeps the
        // last button off the edge.
        this.buttonsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        this.buttonsPanel.setBackground(G5LookAndFeel.HEADER_BACKGROUND);
        this.buttonsPanel.setBorder(new EmptyBorder(0, 0, 0, 20));
        buttonsPanel.add(createButtonFunction(fileManagerButtonFactory.createNewButton()));
        buttonsPanel.add(createButtonFunction(fileManagerButtonFactory.createOpenButton()));
        buttonsPanel.add(createButtonFunction(fileManagerButtonFactory.createSaveButton()));
        add(buttonsPanel);
        setComponentNames();
        helpIdAssigner.assignHelpId(valuesPanel, "gui:file_manager");
        eventManager.addStrongListener(ProgramModeHolder.ProgramModeListener.class, this);
    }

    /**
     * Overloads Container.setLayout by argument types; it changes only colours, covering every
     * panel and every grouped button, then revalidates so the new UIs are laid out.
     */
    public void setLayout(final Color backgroundColour, final Color fontColour) {
        this.setBackground(backgroundColour);
        this.titlesPanel.setBackground(backgroundColour);
        this.valuesPanel.setBackground(backgroundColour);
        this.titlesAndValuesPanel.setBackground(backgroundColour);
        this.buttonsPanel.setBackground(backgroundColour);
        setButtonsLayout(backgroundColour, fontColour);
        this.revalidate();
    }

    private void setButtonsLayout(Color backgroundColour, Color fontColour) {
        final Enumeration<AbstractButton> enumeration = buttonGroup.getElements();
        while (enumeration.hasMoreElements()) {
            final JToggleButton button = (JToggleButton) enumeration.nextElement();
            button.setBackground(backgroundColour);
            // A new UI is built on every call because the font colour is passed in when the UI is
            // created; it reuses the button's existing action.
            button.setUI(new SwingWidgetFactory.ToggleButtonLookAndFeelUI(button.getAction(), fontColour));
        }
    }

    private void setComponentNames() {
        setName(PROGRAM_AND_INSTALLATION_DISPLAY);
        titlesPanel.setName(ACTIVE_PROGRAM_AND_INSTALLATION_TITLES);
        valuesPanel.setName(ACTIVE_PROGRAM_AND_INSTALLATION_VALUES);
        titlesAndValuesPanel.setName(ACTIVE_PROGRAM_AND_INSTALLATION_PANEL);
    }

    private AbstractButton createButtonFunction(final AbstractButton abstractButton) {
        final AbstractButton button = widgetFactory.createButtonFunction(abstractButton);
        // Square 64-by-64 buttons fill the full height set by MAXIMUM_SIZE.
        button.setPreferredSize(new Dimension(64, 64));
        buttonGroup.add(button);
        return button;
    }

    /**
     * The two colours swap roles. In Calibration mode the background becomes
     * SELECTED_HEADER_BACKGROUND and the text takes HEADER_BACKGROUND; in every other mode they
     * are reversed. The privilege notification runs after the recolouring.
     */
    @Override
    public void changedMode(ProgramModeHolder.ProgramMode status) {
        if (status == ProgramModeHolder.ProgramMode.Calibration) {
            setLayout(G5LookAndFeel.SELECTED_HEADER_BACKGROUND, G5LookAndFeel.HEADER_BACKGROUND);

        } else {
            setLayout(G5LookAndFeel.HEADER_BACKGROUND, G5LookAndFeel.SELECTED_HEADER_BACKGROUND);
        }
        privilegeChangeNotifier.notifyPrivilegeChanged();
    }

    /**
     * A plain ButtonGroup ignores setSelected(model, false), so once a button is chosen one always
     * stays selected. Here a false request clears the selection, so the strip can return to having
     * no button selected.
     */
    private class NoneSelectedButtonGroup extends ButtonGroup {

        @Override
        public void setSelected(ButtonModel m, boolean b) {
            if (b) {
                super.setSelected(m, b);
            } else {
                clearSelection();
            }
        }
    }
}
