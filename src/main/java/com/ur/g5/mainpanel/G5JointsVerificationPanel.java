/*
 * Card panel where the operator jogs the robot and confirms that its joints are in the right
 * place, with a 3D robot view beside per-joint position widgets. The constructor builds the view,
 * the position panel, an accept/cancel renderer that receives this panel as its
 * OKCancelConfirmationListener, and a JointPaintStrategy that paints limits, values and text onto
 * the position panel's widgets. enter requests the speed slider, enables the widgets, subscribes a
 * robot-state listener and vetoes robot-mode change messages. exit releases the controls, disposes
 * the subscription, exits the view and cancels the veto, so the two calls are meant to come in
 * pairs. okAction confirms, runs a save script and navigates back; cancelAction powers the robot
 * off and navigates back.
 */
package com.ur.g5.mainpanel;

import com.ur.g5.G5TextResource;
import com.ur.i18n.TextResource;
import com.ur.monitor.RobotState;
import com.ur.monitor.RobotStateListener;
import com.ur.monitor.model.JointPositionVector;
import com.ur.move.AcceptOrCancelJ3DRenderer;
import com.ur.move.AcceptOrCancelRenderer;
import com.ur.move.AcceptOrCancelSwingRenderer;
import com.ur.move.JointPaintStrategy;
import com.ur.move.JointPositionVectorPanel;
import com.ur.move.MoveTabRobotModel;
import com.ur.move.MoveTabRobotView;
import com.ur.move.OKCancelConfirmationListener;
import com.ur.polyscope.controllerinterface.ControllerInterface;
import com.ur.polyscope.robot.configuration.joint.JointConfigurationSettings;
import com.ur.polyscope.robot.configuration.joint.JointPositionRangeProvider;
import com.ur.polyscope.viewfacade.footercontrols.ControlsSite;
import com.ur.polyscope.viewfacade.monitor.veto.VetoListener;
import com.ur.polyscope.visualizer.ElementsVisualizer;
import com.ur.polyscope.visualizer.RobotCanvas3D;
import com.ur.polyscope.visualizer.RobotCanvas3DFactory;
import com.ur.polyscope.visualizer.camera.ZoomRenderer;
import com.ur.polyscope.visualizer.j3dcomponent.J3DComponent;
import com.ur.polyscope.visualizer.joint.JointPositionIndicator;
import com.ur.swing.CardPanel;
import com.ur.swing.ViewContext;
import com.ur.swing.dialog.ConfirmationMessage;
import com.ur.swing.dialog.DialogReturnValue;
import com.ur.swing.g5.CardBorder;
import com.ur.swing.g5.G5LookAndFeel;
import com.ur.swing.help.HelpIdAssigner;
import com.ur.util.event.EventManager;
import com.ur.util.event.EventNotificationService;
import com.ur.util.event.NotificationStrategy;
import com.ur.util.event.Subscription;
import com.ur.view.constants.dev.SafetyMode;

import gui.installation.RobotInstallationLookupService;
import gui.polyscope.setup.treenodes.geom.SetupFeatureContainerNode;
import gui.tools.LanguagePack;
import gui.tools.URDialogCreator;

import java.awt.BorderLayout;

import javax.inject.Inject;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.MatteBorder;

public class G5JointsVerificationPanel extends CardPanel implements OKCancelConfirmationListener {

    private final MoveTabRobotModel robotModel;
    private final MoveTabRobotView robotView;
    private final JointPositionVectorPanel positionPanel;
    private final JointPaintStrategy jointPaintStrategy;
    private final EventManager eventManager;
    private final RobotInstallationLookupService installationLookup;
    private final G5TextResource textResource;
    private final ControlsSite controlsSite;
    private final AcceptOrCancelRenderer acceptOrCancelRenderer;
    private final HelpIdAssigner helpIdAssigner;

    /**
     * Script text sent to the controller once the operator confirms the joints in okAction.
     */
    public static final String SAVE_JOINT_IDS_CMD = "save joint ids";

    /**
     * Starts as the Subscription.NULL object, so exit has a non-null subscription to dispose even
     * if enter never ran.
     */
    private Subscription robotStateSubscription = Subscription.NULL;
    private ControllerInterface controllerInterface;

    @Inject
    public G5JointsVerificationPanel(MoveTabRobotModel robotModel,
                                     EventManager eventManager,
                                     RobotInstallationLookupService installationLookup,
                                     JointPositionRangeProvider rangeProvider,
                                     ElementsVisualizer.ElementsVisualizerAggregator elementsVisualizerAggregator,
                                     JointConfigurationSettings configurationSettings,
                                     ViewContext viewContext,
                                     ControlsSite controlsSite,
                                     RobotCanvas3DFactory robotCanvas3DFactory,
                                     ControllerInterface controllerInterface) {
        this.robotModel = robotModel;
        this.eventManager = eventManager;
        this.installationLookup = installationLookup;
        this.textResource = viewContext.getTextResource(G5TextResource.class);
        this.controlsSite = controlsSite;
        this.controllerInterface = controllerInterface;

        helpIdAssigner = viewContext.getHelpIdAssigner();

        JPanel warningMessagePanel = viewContext.createWidgetFactory().createWarningMessagePanel(textResource.moveAndVerifyTheJoints());

        robotView = new MoveTabRobotView(elementsVisualizerAggregator, robotModel, robotCanvas3DFactory,
            false, controllerInterface, "Joint Verification 3D Canvas");
        positionPanel = new JointPositionVectorPanel(viewContext, robotModel);

        RobotCanvas3D robotCanvas3D = robotView.getRobotCanvas3D();

        // A real 3D canvas gets the J3D renderer drawn on the canvas component, and anything else
        // gets the Swing renderer. Both use the same OK and failed labels.
        acceptOrCancelRenderer = robotCanvas3D.isActualCanvas() ?
            new AcceptOrCancelJ3DRenderer(this, textResource.jointsOk(), textResource.jointsFailed(), robotCanvas3D.getComponent()) :
            new AcceptOrCancelSwingRenderer(this, textResource.jointsOk(), textResource.jointsFailed());

        // The cast requires whichever renderer was chosen to be a J3DComponent; otherwise
        // construction fails with a ClassCastException.
        robotCanvas3D.addJ3DComponent((J3DComponent) acceptOrCancelRenderer);
        robotCanvas3D.addJ3DComponent(new ZoomRenderer(robotCanvas3D.getComponent(), robotModel));

        robotView.setBorder(new CardBorder(viewContext.getTextResource(TextResource.class).Robot()));

        // The position panel's indicator, field and revolution-label lists are copied into arrays
        // of their own size. An empty JTextField array fills the fourth slot, so that group has no
        // fields on this screen.
        jointPaintStrategy = new JointPaintStrategy(
                rangeProvider,
                positionPanel.getJointPositionIndicators().toArray(new JointPositionIndicator[positionPanel.getJointPositionIndicators().size()]),
                positionPanel.getJointPositionFields().toArray(new JTextField[positionPanel.getJointPositionFields().size()]),
                new JTextField[0],
                positionPanel.getJointRevolutionLabels().toArray(new JLabel[positionPanel.getJointRevolutionLabels().size()])
        );

        jointPaintStrategy.setConfigurationSettings(configurationSettings);

        // The warning message is on top, the 3D robot in the centre and the joint position panel
        // on the right, with 5-pixel gaps in the between-card colour.
        setLayout(new BorderLayout(5,5));
        setBackground(G5LookAndFeel.BETWEEN_CARD_COLOR);
        setBorder(new MatteBorder(5, 5, 5, 5, G5LookAndFeel.BETWEEN_CARD_COLOR));
        add(warningMessagePanel, BorderLayout.NORTH);
        add(robotView, BorderLayout.CENTER);
        add(positionPanel, BorderLayout.EAST);

        initHelpIds();
    }

    private void initHelpIds() {
        helpIdAssigner.assignHelpId(positionPanel, "gui:movetab_jointcontrol");
        helpIdAssigner.assignHelpId(robotView, "gui:movetab_3drobot");
    }

    @Override
    public void enter(Object o) {
        controlsSite.requestControls(ControlsSite.DashboardOptions.SPEED_SLIDER);
        acceptOrCancelRenderer.setEnabled(true, true);
        jointPaintStrategy.setEnabledOnAllTextFields(true);
        // Paints the limits once from the latest cached state before any listener update arrives;
        // later updates from the listener pass false as the second argument instead.
        jointPaintStrategy.paintJointLimits(RobotState.getLatestRobotState().reducedModeActive, true);
        jointPaintStrategy.hideTargetPositions();

        robotView.updateRobotState(RobotState.getLatestRobotState());

        // The camera view of the installation's SetupFeatureContainerNode becomes the feature the
        // robot model jogs relative to.
        robotModel.setJoggableGeomFeature(
            installationLookup.getInstallation().getComponent(SetupFeatureContainerNode.class).
                getCameraView());
        robotView.enter();

        // A second enter without an exit in between would replace this subscription without
        // disposing the first one.
        robotStateSubscription = eventManager.addStrongListener(RobotStateListener.class, new MoveTabRobotStateListener());

        // Each VetoListener is told to suppress robot-mode change messages for this panel's class
        // until exit cancels the same veto type.
        EventNotificationService.notify(VetoListener.class, new NotificationStrategy<VetoListener>() {
            @Override
            public void notify(VetoListener listener) {
                listener.veto(G5JointsVerificationPanel.class, VetoListener.VetoType.ROBOTMODE_CHANGE_MESSAGES);
            }
        });
    }

    @Override
    public Object exit() {
        // Asks for no dashboard options, undoing the speed-slider request made in enter.
        controlsSite.requestControls();
        robotStateSubscription.dispose();
        robotView.exit();

        EventNotificationService.notify(VetoListener.class, new NotificationStrategy<VetoListener>() {
            @Override
            public void notify(VetoListener listener) {
                listener.cancelVeto(G5JointsVerificationPanel.class, VetoListener.VetoType.ROBOTMODE_CHANGE_MESSAGES);
            }
        });

        return super.exit();
    }

    @Override
    public void okAction() {
        // If the operator declines, no script runs and the panel stays open.
        if (jointsConfirmed()) {
            controllerInterface.runScript(SAVE_JOINT_IDS_CMD);
            navigateBack();
        }
    }

    @Override
    public void cancelAction() {
        // Cancelling asks for no confirmation: the robot is powered off first and the panel then
        // navigates back.
        powerOffRobot();
        navigateBack();
    }

    protected void powerOffRobot() {
        controllerInterface.runScript("power off");
    }

    protected boolean jointsConfirmed() {
        ConfirmationMessage message = new ConfirmationMessage(
                textResource.jointsVerified(),
                textResource.jointsVerifiedMessage(),
                LanguagePack.getTextResource().Yes(),
                LanguagePack.getTextResource().No()
        );
        // Only an OK result counts as confirmed; No or any other return value keeps the joints
        // unconfirmed.
        return URDialogCreator.confirmMessageDialog(message) == DialogReturnValue.OK;
    }

    /**
     * Subscribed in enter and disposed in exit. It repaints the 3D view, the limits and the
     * position values on every update, and the joint text on alternate ones.
     */
    private class MoveTabRobotStateListener implements RobotStateListener {

        // Joint text is repainted only on every second robot state update
        private boolean performUpdateOfTextField = true;

        @Override
        public void updateRobotState(RobotState rs) {
            // The flag flips before it is checked. Starting from true, update 1 sets it to false
            // and skips the text, update 2 sets it back to true and paints it, so updates 2, 4 and
            // 6 paint the text.
            performUpdateOfTextField = !performUpdateOfTextField;

            JointPositionVector jointPositionVector = rs.jointPosition;

            robotView.updateRobotState(rs);
            // The text fields are disabled while the master safety state is RECOVERY and
            // re-enabled on the first update outside it.
            jointPaintStrategy.setEnabledOnAllTextFields(rs.masterSafetyState != SafetyMode.RECOVERY);
            jointPaintStrategy.paintJointLimits(rs.reducedModeActive, false);
            jointPaintStrategy.setPositionsValues(jointPositionVector);

            if(performUpdateOfTextField) {
                jointPaintStrategy.paintJointText(jointPositionVector, rs.reducedModeActive);
            }
        }
    }
}
