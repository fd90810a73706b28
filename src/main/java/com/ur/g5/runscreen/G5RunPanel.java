/*
 * Builds and drives the run-screen card: a program card with the loaded program's name, a load
 * button and a status line, a footer slot below it, and a variables view with a waypoint filter to
 * the right. The constructor lays out every component once through initComponents. enter binds the
 * name label to the current program, syncs the waypoint checkbox, shows the footer, subscribes to
 * program-state events and refreshes the status from the dashboard's current state, and exit
 * undoes the view, footer and subscription steps. The status label is written only by
 * programStateWrite, which both the event callback and enter go through.
 */
package com.ur.g5.runscreen;

import static com.ur.util.swing.HTML.convertToHtml;
import static com.ur.util.swing.HTML.h1;
import static com.ur.util.swing.HTML.html;

import com.ur.g5.polyscope.programandinstallation.externalapi.ProgramAndInstallation;
import com.ur.i18n.TextResource;
import com.ur.polyscope.program.ProgramStateListener;
import com.ur.polyscope.program.monitor.ProgramState;
import com.ur.program.edit.infrastructure.ProgramFilePersistence;
import com.ur.resources.ImageResource;
import com.ur.swing.ActionDefinition;
import com.ur.swing.CardPanel;
import com.ur.swing.ComponentView;
import com.ur.swing.URFontFactory;
import com.ur.swing.ViewContext;
import com.ur.swing.WidgetFactory;
import com.ur.swing.extensible.AddToView;
import com.ur.swing.extensible.ExtensionPoint;
import com.ur.swing.g5.CardBorder;
import com.ur.swing.g5.G5LookAndFeel;
import com.ur.swing.help.HelpIdAssigner;
import com.ur.util.event.EventNotificationService;
import com.ur.util.logging.Log;
import com.ur.util.swing.HTML;
import com.ur.view.variables.VariablesView;

import gui.polyscope.DashBoard;
import gui.polyscope.RunPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

@Singleton
@ExtensionPoint("RunScreen")
public class G5RunPanel extends CardPanel implements RunPanel, ProgramStateListener,AddToView,ComponentView {
    /**
     * Each name is a prefix plus the class's simple name, e.g. "programRunning.G5RunPanel"; the
     * status constants are set as the status label's component name, so the name tracks the shown
     * state.
     */
    public static final String LOAD_PROGRAM = "loadProgram." + G5RunPanel.class.getSimpleName();
    public static final String PROGRAM_LOADED = "programLoaded."+ G5RunPanel.class.getSimpleName();
    public static final String PROGRAM_RUNNING = "programRunning." + G5RunPanel.class.getSimpleName();
    public static final String PROGRAM_PAUSED = "programPaused." + G5RunPanel.class.getSimpleName();
    public static final String PROGRAM_STOPPED = "programStopped." + G5RunPanel.class.getSimpleName();
    public static final String TIME_COUNTER_SECONDS = "timeCounterSeconds." + G5RunPanel.class.getSimpleName();
    /**
     * Passed with 380 to the name label's template when enter binds the program.
     */
    public static final int MIN_PROGRAM_NAME_LENGTH = 18;

    private final VariablesView variablesView;
    private final ProgramFilePersistence programFilePersistence;
    private final ProgramAndInstallation programAndInstallation;

    private final ViewContext viewContext;
    private final HelpIdAssigner helpIdAssigner;

    private JPanel programBox;
    private JLabel programNameLabel;
    private JLabel statusLabel;
    /**
     * Holds programBox in CENTER and the footer in SOUTH; the panel places it WEST.
     */
    private JPanel controlPanel = new JPanel(new BorderLayout(5,5));
    /**
     * Starts as a placeholder panel, so setFooter always has a current footer to remove.
     */
    private JComponent footer=new JPanel(new FlowLayout(FlowLayout.CENTER,0,0));
    private JPanel statusBox;
    private JCheckBox showWaypointVariables;

    @Inject
    G5RunPanel(VariablesView variablesView,
               ProgramFilePersistence programFilePersistence,
               ProgramAndInstallation programAndInstallation,
               ViewContext viewContext) {
        this.variablesView = variablesView;
        this.programFilePersistence = programFilePersistence;
        this.programAndInstallation = programAndInstallation;
        this.viewContext = viewContext;
        this.helpIdAssigner = viewContext.getHelpIdAssigner();

        // initComponents must run first: programBox, which assignHelpIds tags, is only created
        // there.
        initComponents();
        assignHelpIds();
    }

    private void assignHelpIds() {
        helpIdAssigner.assignHelpId(programBox, "gui:runtab");
    }

    /**
     * Added components go into statusBox, beside the status title/value pair inside the program
     * card.
     */
    public void addComponent(JComponent component) {
        Log.debug("Adding component " + (component!=null?component.getName():"NULL?"));
        statusBox.add(component);
    }

    /**
     * Goes into the panel's NORTH region; headerComponent must be non-null, since its name is read
     * for the log line.
     */
    public void setHeader(JComponent headerComponent) {
        Log.debug("Setting header " + headerComponent.getName());
        add(headerComponent, BorderLayout.NORTH);
    }
    /**
     * Specify the footer (a component later added to the panel)
     * @param footer The component to use for the footer
     */
    public void setFooter(JComponent footer) {
        // Swaps the SOUTH component of controlPanel; the new footer is then the one enter shows
        // and exit hides, and it does not get the placeholder's 400x250 sizing.
        Log.debug("Setting footer " + (footer!=null?footer.getName():"NULL?"));
        controlPanel.remove(this.footer);
        this.footer = footer;
        controlPanel.add(footer,BorderLayout.SOUTH);
    }

    @Override
    public void setBorder(Border border) {
        super.setBorder(border);
    }

    @Override
    public void enter(Object param) {
        // Each new program name is passed through convertToHtml and wrapped by html before the
        // template's own update sets it on programNameLabel.
        programAndInstallation.bindProgram(new ProgramAndInstallation.UpdatableLabel.Template(programNameLabel, MIN_PROGRAM_NAME_LENGTH, 380) {
            @Override
            public void update(String text) {
                super.update(toHtml(text));
            }

            private String toHtml(String text) {
                return HTML.html(HTML.convertToHtml(text));

            }
        });

        // Reads the view's current setting on every entry so the checkbox matches it.
        showWaypointVariables.setSelected(variablesView.isShowWaypoints());
        footer.setVisible(true);

        // State events arrive only between enter and exit; exit unregisters.
        EventNotificationService.register(this, ProgramStateListener.class, this);
        variablesView.enter(param);

        // Pulls the current state directly, because changes made before registration produced no
        // event here.
        programStateWrite(DashBoard.getProgramState());
    }

    @Override
    public Object exit() {
        variablesView.exit();
        footer.setVisible(false);
        EventNotificationService.unregister(this, ProgramStateListener.class);
        return null;
    }

    /**
     * PLAYING gives green "Running", PAUSED gives black "Paused", and every other value, including
     * STOPPED or null, falls to black "Stopped".
     */
    private void programStateWrite(ProgramState newState) {
        TextResource ui= viewContext.getTextResource(TextResource.class);
        if (newState == ProgramState.PLAYING) {
            statusLabel.setText(
                    html(
                            h1(ui.Running())));
            statusLabel.setForeground(G5LookAndFeel.RUN_GREEN_FOREGROUND);
            statusLabel.setName(PROGRAM_RUNNING);
        } else if (newState == ProgramState.PAUSED) {
            statusLabel.setText(
                    html(
                            h1(ui.Paused())));
            statusLabel.setForeground(Color.BLACK);
            statusLabel.setName(PROGRAM_PAUSED);
        } else {
            statusLabel.setText(
                    html(
                            h1(ui.Stopped())));
            statusLabel.setForeground(Color.BLACK);
            statusLabel.setName(PROGRAM_STOPPED);
        }
    }

    /**
     * The old state is ignored; only the new one decides the label.
     */
    public void programStateChanged(ProgramState oldState, ProgramState newState) {
        programStateWrite(newState);
    }

    private void initComponents() {
        Log.debug("Initialising components");
        TextResource ui = viewContext.getTextResource(TextResource.class);

        WidgetFactory widgetFactory = viewContext.createWidgetFactory();
        URFontFactory fontFactory = viewContext.getFontFactory();

        // The load action comes from the persistence service; its name, icon and the
        // "InternalName" and "Function" keys are set here before the button is built from it.
        Action loadProgramAction = programFilePersistence.createLoadProgramAction();
        loadProgramAction.putValue(AbstractAction.NAME, ui.loadProgram());
        loadProgramAction.putValue(AbstractAction.SMALL_ICON, ImageResource.gtkOpen());
        loadProgramAction.putValue("InternalName", LOAD_PROGRAM);
        loadProgramAction.putValue("Function", ActionDefinition.Function.PRIMARY);

        // Glue on both sides of the button centres it along the X axis.
        JPanel loadProgramPanel=new JPanel();
        loadProgramPanel.setLayout(new BoxLayout(loadProgramPanel,BoxLayout.X_AXIS));
        JButton loadProgramButton=widgetFactory.createButton(loadProgramAction);
        loadProgramPanel.add(Box.createHorizontalGlue());
        loadProgramPanel.add(loadProgramButton);
        loadProgramPanel.add(Box.createHorizontalGlue());
        loadProgramPanel.setAlignmentX(LEFT_ALIGNMENT);

        // Placeholder text, shown until enter binds the label to a program.
        programNameLabel=widgetFactory.createLabel(convertToHtml(ui.placeholderUnnamed()));
        programNameLabel.setFont(fontFactory.getRelativeFont(
                URFontFactory.Style.BOLD,
                URFontFactory.Size.LARGE));
        programNameLabel.setForeground(Color.BLACK);
        programNameLabel.setName(PROGRAM_LOADED);
        programNameLabel.setHorizontalAlignment(SwingConstants.CENTER);

        statusLabel=widgetFactory.createLabel("");

        // Vertical stack: glue, name, glue, load button, a 50-pixel strut, the status box, glue;
        // the spare height is split among the glue, around a fixed 400x350 preferred and minimum
        // size.
        programBox=new JPanel();
        programBox.setLayout(new BoxLayout(programBox, BoxLayout.Y_AXIS));
        programBox.setBorder(new CardBorder(ui.Program()));

        programBox.setPreferredSize(new Dimension(400,350));
        programBox.setMinimumSize(new Dimension(400,350));

        programBox.add(Box.createVerticalGlue());
        programBox.add(programNameLabel);
        programBox.add(Box.createVerticalGlue());
        programBox.add(loadProgramPanel);
        programBox.add(Box.createVerticalStrut(50));
        statusBox=new JPanel();

        statusBox.add(widgetFactory.createTitleValuePair(ui.Status(),statusLabel));
        statusBox.setAlignmentX(LEFT_ALIGNMENT);
        programBox.add(statusBox);


        programBox.add(Box.createVerticalGlue());


        // Placeholder footer content, sized 400x250, until setFooter replaces it.
        footer.add(new JLabel("missing",SwingConstants.CENTER));
        footer.setPreferredSize(new Dimension(400,250));
        footer.setMinimumSize(new Dimension(400,250));
        controlPanel.setBackground(G5LookAndFeel.BETWEEN_CARD_COLOR);

        controlPanel.add(programBox,BorderLayout.CENTER);
        controlPanel.add(footer,BorderLayout.SOUTH);
        variablesView.setBorder(new CardBorder(ui.Variables()));
        variablesView.clearBorder();

        // Sets an initial Stopped status so the label is not empty before the first enter.
        programStateWrite(ProgramState.STOPPED);
        variablesView.setBackground(Color.WHITE);
        variablesView.setOpaque(true);
        // Outer layout: optional header NORTH, controlPanel WEST, variables CENTER, taking the
        // remaining width.
        setLayout(new BorderLayout(5,5));
        setBorder(BorderFactory.createMatteBorder(5, 5, 5, 5,
                G5LookAndFeel.BETWEEN_CARD_COLOR));
        setBackground(G5LookAndFeel.BETWEEN_CARD_COLOR);

        showWaypointVariables = widgetFactory.createCheckBox(ui.ShowWaypoints());
        // Each click writes the checkbox state straight into the variables view.
        showWaypointVariables.addActionListener(e -> variablesView.setShowWaypoints(showWaypointVariables.isSelected()));

        JPanel filterPanel = new JPanel();
        filterPanel.setLayout(new BorderLayout());
        filterPanel.add(showWaypointVariables, BorderLayout.SOUTH);
        filterPanel.setBorder(BorderFactory.createMatteBorder(5, 0, 0, 0, G5LookAndFeel.BETWEEN_CARD_COLOR));
        filterPanel.setBorder(new EmptyBorder(5,5,5,5));

        // Variables view on top, waypoint checkbox below it.
        JPanel variablesPanel = new JPanel();
        variablesPanel.setLayout(new BorderLayout());
        variablesPanel.add(variablesView, BorderLayout.NORTH);
        variablesPanel.add(filterPanel, BorderLayout.SOUTH);

        add(controlPanel, BorderLayout.WEST);
        add(variablesPanel, BorderLayout.CENTER);

    }

}
