/*
 * Builds the joint zeroing card: a warning banner on top, a 3D robot view in the centre, a joint
 * selection panel on the left and per-joint position fields on the right. Robot state arrives
 * through a RecipeHelper. enter paints once from the last state provided, shows the speed slider,
 * sets the joggable feature and then subscribes; exit unsubscribes and clears the dashboard
 * controls. While subscribed, each state updates the 3D view, the limits and the positions, and
 * the text fields are redrawn on every second update. The selection panel receives the same
 * robot-state recipe and a reference to this panel.
 */
package com.ur.g5.expert;

import com.ur.g5.G5TextResource;
import com.ur.i18n.TextResource;
import com.ur.lang.react.Consumer;
import com.ur.lang.react.Recipe;
import com.ur.lang.react.RecipeHelper;
import com.ur.monitor.RobotState;
import com.ur.monitor.Source;
import com.ur.monitor.model.JointPositionVector;
import com.ur.move.JointPaintStrategy;
import com.ur.move.JointPositionVectorPanel;
import com.ur.move.MoveTabRobotModel;
import com.ur.move.MoveTabRobotView;
import com.ur.polyscope.controllerinterface.ControllerInterface;
import com.ur.polyscope.installation.InstallationComponentLookup;
import com.ur.polyscope.robot.configuration.joint.JointConfigurationSettings;
import com.ur.polyscope.robot.configuration.joint.JointPositionRangeProvider;
import com.ur.polyscope.viewfacade.footercontrols.ControlsSite;
import com.ur.polyscope.visualizer.ElementsVisualizer;
import com.ur.polyscope.visualizer.RobotCanvas3D;
import com.ur.polyscope.visualizer.RobotCanvas3DFactory;
import com.ur.polyscope.visualizer.camera.ZoomRenderer;
import com.ur.polyscope.visualizer.joint.JointPositionIndicator;
import com.ur.swing.CardPanel;
import com.ur.swing.ViewContext;
import com.ur.swing.g5.CardBorder;
import com.ur.swing.g5.G5LookAndFeel;
import com.ur.view.constants.dev.SafetyMode;

import gui.polyscope.setup.treenodes.geom.SetupFeatureContainerNode;
import gui.tools.DialogCreator;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.inject.Inject;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class JointZeroingPanel extends CardPanel {
  private final MoveTabRobotView robotView;
  private final JointPaintStrategy jointPaintStrategy;
  private InstallationComponentLookup installationLookup;
  private MoveTabRobotModel robotModel;
  private ControlsSite controlsSite;
  private JointZeroingSelectionPanel jointZeroingSelectionPanel;
  /**
   * The listener is registered once in the constructor; state reaches it only between subscribe in
   * enter and unsubscribe in exit.
   */
  private final RecipeHelper recipeHelper = new RecipeHelper();

  @Inject
  public JointZeroingPanel(ElementsVisualizer.ElementsVisualizerAggregator elementsVisualizerAggregator,
                           MoveTabRobotModel robotModel,
                           ViewContext viewContext,
                           JointConfigurationSettings configurationSettings,
                           JointPositionRangeProvider rangeProvider,
                           InstallationComponentLookup installationLookup,
                           ControlsSite controlsSite,
                           DialogCreator dialogCreator,
                           RobotCanvas3DFactory robotCanvas3DFactory,
                           ControllerInterface controllerInterface,
                           @Source(RobotState.class) Recipe<RobotState> robotStateRecipe) {

    this.installationLookup = installationLookup;
    this.robotModel = robotModel;
    this.controlsSite = controlsSite;
    // Registers the listener without subscribing, so no states arrive before the card is entered.
    recipeHelper.add(RobotState.class, robotStateRecipe, new MoveTabRobotStateListener());

    G5TextResource textResource = viewContext.getTextResource(G5TextResource.class);
    JPanel warningMessagePanel = viewContext.createWidgetFactory()
      .createWarningMessagePanel(textResource.jointZeroingWarningMessage());

    // The 3D view shares robotModel with the zoom renderer and the position vector panel built
    // below.
    robotView = new MoveTabRobotView(elementsVisualizerAggregator, robotModel, robotCanvas3DFactory, false,
      controllerInterface, "Joint Zeroing 3D Canvas");

    jointZeroingSelectionPanel = new JointZeroingSelectionPanel(viewContext, dialogCreator, this,
      robotStateRecipe);

    JointPositionVectorPanel jointPositionVectorPanel = new JointPositionVectorPanel(viewContext, robotModel);

    setLayout(new BorderLayout(5, 5));
    setBackground(G5LookAndFeel.BETWEEN_CARD_COLOR);

    RobotCanvas3D robotCanvas3D = robotView.getRobotCanvas3D();
    robotCanvas3D.addJ3DComponent(new ZoomRenderer(robotCanvas3D.getComponent(), robotModel));

    robotView.setBorder(new CardBorder(
      viewContext.getTextResource(TextResource.class).Robot()));

    // The strategy writes into the vector panel's own widgets. Its arrays are the indicators, the
    // position fields, an empty array for the second field set, and the revolution labels, each
    // sized from its list.
    this.jointPaintStrategy = new JointPaintStrategy(rangeProvider,
      jointPositionVectorPanel.getJointPositionIndicators().toArray(
        new JointPositionIndicator[jointPositionVectorPanel.getJointPositionIndicators().size()]),
      jointPositionVectorPanel.getJointPositionFields().toArray(
        new JTextField[jointPositionVectorPanel.getJointPositionFields().size()]), new JTextField[0],
      jointPositionVectorPanel.getJointRevolutionLabels().toArray(
        new JLabel[jointPositionVectorPanel.getJointRevolutionLabels().size()]));

    jointPaintStrategy.setConfigurationSettings(configurationSettings);

    this.add(warningMessagePanel, BorderLayout.NORTH);
    this.add(robotView, BorderLayout.CENTER);
    // The 0 height has no effect because BorderLayout stretches a WEST component vertically; only
    // the width of 300 is used.
    jointZeroingSelectionPanel.setPreferredSize(new Dimension(300, 0));
    this.add(jointZeroingSelectionPanel, BorderLayout.WEST);
    this.add(jointPositionVectorPanel, BorderLayout.EAST);
  }


  @Override
  public void enter(Object argument) {
    // Only the speed slider is shown while this card is open; exit passes an empty array to remove
    // it.
    controlsSite.requestControls(new ControlsSite.DashboardOptions[]{ControlsSite.DashboardOptions.SPEED_SLIDER});
    jointPaintStrategy.setEnabledOnAllTextFields(true);
    // A state must already have been provided, since the last value is dereferenced before
    // subscribe runs. Here the second flag is true, while the listener passes false.
    jointPaintStrategy.paintJointLimits(recipeHelper.lastProviderValue(RobotState.class).reducedModeActive, true);
    jointPaintStrategy.hideTargetPositions();
    robotView.updateRobotState(recipeHelper.lastProviderValue(RobotState.class));
    jointZeroingSelectionPanel.enter();

    // Jogging is tied to the camera view of the installation's setup feature container.
    robotModel.setJoggableGeomFeature(installationLookup.getComponent(SetupFeatureContainerNode.class)
      .getCameraView());

    robotView.enter();

    // Subscribing last means live updates start only after the initial painting is done.
    recipeHelper.subscribe(RobotState.class);
  }

  @Override
  public Object exit() {
    controlsSite.requestControls(new ControlsSite.DashboardOptions[0]);
    robotView.exit();
    recipeHelper.unsubscribe(RobotState.class);
    jointZeroingSelectionPanel.exit();
    return super.exit();
  }

  private class MoveTabRobotStateListener implements Consumer<RobotState> {
    /**
     * The flag is flipped before it is used, so starting from true the first update skips the
     * text: for updates 1 to 4, text is painted on 2 and 4.
     */
    private boolean performUpdateOfTextField = true;

    @Override
    public void accept(RobotState rs) {

      performUpdateOfTextField = !performUpdateOfTextField; //Partial field update
      JointPositionVector jointPositionVector = rs.jointPosition;

      robotView.updateRobotState(rs);
      // The text fields are disabled whenever the master safety state is RECOVERY, and enabled
      // again on the next state that is not.
      jointPaintStrategy.setEnabledOnAllTextFields(rs.masterSafetyState != SafetyMode.RECOVERY);

      jointPaintStrategy.paintJointLimits(rs.reducedModeActive, false);
      // Positions are set on every update; only the text painting below runs on alternate updates.
      jointPaintStrategy.setPositionsValues(jointPositionVector);

      if (performUpdateOfTextField) {
        jointPaintStrategy.paintJointText(jointPositionVector, rs.reducedModeActive);
      }
    }
  }
}
