/*
 * Builds the Swing actions for the installation screens and for adding geometry features. Screen
 * actions are ShowScreenActionImpl instances tagged with NAME, "InternalName" and "HelpId" values.
 * Top-level tabs flip through the FlipManager set via setFlipManager, while safety sub-tabs flip
 * through errorablePanel. Safety sub-tab actions also register a ShowIconListener, so an icon
 * fired for an instance of their panel type becomes the action's SMALL_ICON. Feature actions
 * create nodes with GeomFeatureFactory and insert them into the container from FeaturesLookup when
 * clicked. setFlipManager must be called before the top-level tab actions are created, since each
 * captures the field's value at creation.
 */
package com.ur.g5.installation.action;

import com.ur.g5.installation.InstallationActionFactory;
import com.ur.i18n.CommandNamesResource;
import com.ur.i18n.TextResource;
import com.ur.lang.StringUtils;
import com.ur.polyscope.defaultprogram.api.G3DefaultProgramTab;
import com.ur.polyscope.defaultprogram.api.G5DefaultProgramTab;
import com.ur.polyscope.oldio.G5IONamesTab;
import com.ur.polyscope.oldio.IONamesTab;
import com.ur.polyscope.visualizer.viewfacade.FeaturesLookup;
import com.ur.resources.ImageResource;
import com.ur.safety.ErrorablePanel;
import com.ur.safety.G5SafetyCardPanel;
import com.ur.safety.SafetyTextResource;
import com.ur.safety.boundaries.externalapi.BoundaryLimitsCardPanel;
import com.ur.safety.boundaries.infrastructure.BoundariesPanel;
import com.ur.safety.boundaries.infrastructure.G5BoundariesPanel;
import com.ur.safety.generallimits.infrastructure.G5GeneralLimitsCardPanel;
import com.ur.safety.generallimits.infrastructure.GeneralLimitsPanel;
import com.ur.safety.io.G5SafetyIOCardPanel;
import com.ur.safety.io.SafetyIOPanel;
import com.ur.safety.jointlimits.G5JointLimitsCardPanel;
import com.ur.safety.jointlimits.JointLimitsPanel;
import com.ur.safety.misc.G5MiscSetupCardPanel;
import com.ur.safety.misc.G5MiscSetupPanel;
import com.ur.safety.toolorientation.framework.ToolOrientationCardPanel;
import com.ur.safety.toolorientation.framework.ToolOrientationPanel;
import com.ur.safety.util.infrastructure.ActivatablePanel;
import com.ur.safety.util.infrastructure.CardPanelAdapter;
import com.ur.safety.workpiece.externalapi.WorkpieceCardPanel;
import com.ur.safety.workpiece.infrastructure.WorkpiecePanel;
import com.ur.swing.AbstractActionDefinition;
import com.ur.swing.FlipManager;
import com.ur.swing.ShowScreenAction;
import com.ur.swing.ShowScreenActionImpl;
import com.ur.swing.ViewContext;
import com.ur.swing.card.ShowIconListener;
import com.ur.util.event.EventManager;
import com.ur.view.modbus.G5ModbusSetupTab;
import com.ur.view.polyscope.persistence.installation.smoothtransition.G5SmoothTransitionPanel;
import com.ur.view.variables.infrastructure.InstallationVariablesTab;

import gui.geom.GeomFeatureFactory;
import gui.polyscope.setup.RobotMountingTab;
import gui.polyscope.setup.treenodes.geom.G5FeaturesTab;
import gui.polyscope.setup.treenodes.geom.GeomLineNode;
import gui.polyscope.setup.treenodes.geom.GeomPlaneNode;
import gui.polyscope.setup.treenodes.geom.GeomPoseNode;
import gui.polyscope.setup.treenodes.geom.SetupFeatureContainerNode;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.inject.Inject;
import javax.swing.Action;
import javax.swing.Icon;

public class InstallationActionFactoryImpl implements InstallationActionFactory {

    /**
     * Internal names for the workpiece and tool orientation actions, built from the interface's
     * simple name, e.g. "ShowDefineToolAction.InstallationActionFactory".
     */
    public static final String SHOW_DEFINE_TOOL_ACTION =
            "ShowDefineToolAction." + InstallationActionFactory.class.getSimpleName();

    public static final String SHOW_TOOL_ORIENTATION_ACTION =
            "ShowToolOrientationAction." + InstallationActionFactory.class.getSimpleName();

    /**
     * Null until setFlipManager is called; actions created earlier keep the reference they were
     * given, so a later call does not retarget them.
     */
    private FlipManager flipManager;

    private final ErrorablePanel errorablePanel;

    private final GeomFeatureFactory factory;
    private final FeaturesLookup featureLookupService;
    private final SafetyTextResource safetyResource;
    private final EventManager eventManager;
    private final TextResource textResource;
    private final CommandNamesResource commandNamesResource;

    /**
     * @param view textresources of text used in this view
     * @param eventManager used to register listeners
     * @param errorablePanel used as flip manager destination of the safety tab actions
     * @param factory used to create geomnodes
     * @param featureLookupService used to get the feature container
     */
    @Inject
    public InstallationActionFactoryImpl(ViewContext view,
                                         EventManager eventManager,
                                         ErrorablePanel errorablePanel,
                                         GeomFeatureFactory factory,
                                         FeaturesLookup featureLookupService) {
        // The three text resources are fetched once here and serve every action's label.
        textResource = view.getTextResource(TextResource.class);
        commandNamesResource = view.getTextResource(CommandNamesResource.class);
        safetyResource = view.getTextResource(SafetyTextResource.class);
        this.eventManager = eventManager;
        this.errorablePanel = errorablePanel;
        this.factory = factory;
        this.featureLookupService = featureLookupService;
    }

    @Override
    public void setFlipManager(FlipManager flipManager) {
        this.flipManager = flipManager;
    }

    @Override
    public Action createShowMountingAction() {
        // Pattern used by the tab actions: a ShowScreenActionImpl for the panel class plus display
        // name, internal name and help id stored as action values.
        Action result = new ShowScreenActionImpl(RobotMountingTab.class, flipManager);
        result.putValue(Action.NAME, textResource.installationTabMounting());
        result.putValue("InternalName", RobotMountingTab.SHOW_MOUNTING_ACTION);
        result.putValue("HelpId", "gui:installation_mounting_tab");
        return result;
    }

    @Override
    public Action createShowIOSetupAction() {
        Action result = new ShowScreenActionImpl(G5IONamesTab.class, flipManager);
        result.putValue(Action.NAME, textResource.installationTabIoSetup());
        result.putValue("InternalName", IONamesTab.SHOW_IO_NAMES_ACTION);
        result.putValue("HelpId", "gui:installation_iosetup");
        return result;
    }

    @Override
    public Action createShowInstallationVariablesAction() {
        Action result = new ShowScreenActionImpl(InstallationVariablesTab.class, flipManager);
        result.putValue(Action.NAME, textResource.Variables());
        result.putValue("InternalName", InstallationVariablesTab.SHOW_INSTALLATION_VARIABLES_ACTION);
        result.putValue("HelpId", "gui:installation_variables");
        return result;
    }

    @Override
    public Action createShowStartupAction() {
        Action result = new ShowScreenActionImpl(G5DefaultProgramTab.class, flipManager);
        result.putValue(Action.NAME, textResource.startup());
        // The screen shown is G5DefaultProgramTab, while the internal name is the constant
        // declared on G3DefaultProgramTab.
        result.putValue("InternalName", G3DefaultProgramTab.SHOW_DEFAULT_PROGRAM_ACTION);
        result.putValue("HelpId", "gui:installation_defaultprogram");
        return result;
    }

    /**
     * Loads the smooth transition panel into the main view.
     *
     * @return action reacting upon clicked and binding panel class
     */
    @Override
    public Action createShowSmoothTransitionAction() {
        Action result = new ShowScreenActionImpl(G5SmoothTransitionPanel.class, flipManager);
        result.putValue(Action.NAME, textResource.smoothTransitionTitle());
        result.putValue("InternalName", G5SmoothTransitionPanel.SHOW_SMOOTH_TRANSITION_ACTION);
        result.putValue("HelpId", "gui:installation_smooth_transition");
        return result;
    }

    @Override
    public Action createShowFieldBusAction() {
        // Flips to the same Modbus tab as createShowModBusAction but sets no name, internal name
        // or help id.
        return new ShowScreenActionImpl(G5ModbusSetupTab.class, flipManager);
    }

    @Override
    public Action createShowModBusAction() {
        Action result = new ShowScreenActionImpl(G5ModbusSetupTab.class, flipManager);
        result.putValue(Action.NAME, textResource.modbusClient());
        result.putValue("InternalName", G5ModbusSetupTab.SHOW_MODBUS_ACTION);
        result.putValue("HelpId", "gui:installation_modbus_setup");
        return result;
    }

    @Override
    public Action createShowFeatures() {
        // Only a display name is set here; no internal name or help id.
        Action result = new ShowScreenActionImpl(G5FeaturesTab.class, flipManager);
        result.putValue(Action.NAME, textResource.FeaturesShortName());
        return result;
    }

    @Override
    public Action createShowSafetyAction() {
        // Before the safety card is shown, it is flipped to the general limits sub tab, so the card
        // opens on that tab. The event passed is null.
        Action result = new ShowScreenActionImpl(G5SafetyCardPanel.class, flipManager) {
            protected void performBefore() {
                // The inner action flips errorablePanel, as the other safety sub-tab actions do,
                // while the outer action flips the main view through flipManager.
                new ShowScreenActionImpl(G5GeneralLimitsCardPanel.class, errorablePanel).actionPerformed(null);
            }
        };
        // Only a display name is set, so this action has no help id or internal name.
        result.putValue(Action.NAME, textResource.installationTabSafety());
        return result;
    }

    @Override
    public Action createShowGeneralLimitsAction() {
        // Built inline rather than through createSafetyTabAction, so no internal name is set;
        // icons are matched against GeneralLimitsPanel, not the card panel.
        Action result = new ShowScreenActionImpl(G5GeneralLimitsCardPanel.class, errorablePanel);
        result.putValue(Action.NAME, safetyResource.safetyTabRobotLimits());
        result.putValue("HelpId", "gui:installation_safety_robot_limits");
        // Each call registers another listener, so creating this action twice leaves two listeners
        // on the event manager.
        eventManager.addStrongListener(ShowIconListener.class,
                createListener(GeneralLimitsPanel.class, result));
        return result;
    }

    @Override
    public Action createShowJointLimitsAction() {
        // Label comes from textResource, while the safety IO and hardware labels come from
        // safetyResource.
        return createSafetyTabAction(G5JointLimitsCardPanel.class, JointLimitsPanel.class,
                "gui:installation_safety_joint_limits", textResource.safetyTabJointLimits(),
                JointLimitsPanel.SHOW_JOINT_LIMIT_ACTION);
    }

    @Override
    public Action createShowBoundaryLimitsAction() {
        return createSafetyTabAction(BoundaryLimitsCardPanel.class, BoundariesPanel.class,
                "gui:installation_safety_boundaries",
                textResource.safetyTabPlanes(),
                G5BoundariesPanel.SHOW_BOUNDARY_LIMITS_ACTION);
    }

    @Override
    public Action createShowWorkpieceAction() {
        return createSafetyTabAction(WorkpieceCardPanel.class, WorkpiecePanel.class,
                "gui:installation_safety_tool_position",
                textResource.safetyTabToolPosition(),
                SHOW_DEFINE_TOOL_ACTION);
    }

    @Override
    public Action createShowToolOrientationAction() {
        return createSafetyTabAction(ToolOrientationCardPanel.class, ToolOrientationPanel.class,
                "gui:installation_safety_tool_direction",
                textResource.safetyTabToolDirection(),
                SHOW_TOOL_ORIENTATION_ACTION);
    }

    @Override
    public Action createShowSafetyIOLimitsAction() {
        return createSafetyTabAction(G5SafetyIOCardPanel.class, SafetyIOPanel.class,
                "gui:installation_safety_io",
                safetyResource.safetyTabIO(),
                SafetyIOPanel.SHOW_SAFETY_IO_ACTION);
    }

    @Override
    public Action createShowHardwareSafetyAction() {
        return createSafetyTabAction(G5MiscSetupCardPanel.class, G5MiscSetupPanel.class,
                "gui:installation_safety_hardware",
                safetyResource.safetyTabHardware(),
                G5MiscSetupPanel.SHOW_HARDWARE_SCREEN_ACTION);
    }

    /**
     * The generic bound ties the card panel to the inner panel type T; icon events are matched
     * against panelType, the inner panel, while the action flips errorablePanel to the card panel.
     */
    private <T extends ActivatablePanel> Action createSafetyTabAction(Class<? extends CardPanelAdapter<T>> cardPanelType,
                                                                      Class<T> panelType,
                                                                      String helpId,
                                                                      String text,
                                                                      String internalName) {
        Action result = new ShowScreenActionImpl(cardPanelType, errorablePanel);
        result.putValue(Action.NAME, text);
        result.putValue("HelpId", helpId);
        // A null or empty internal name leaves the "InternalName" value unset instead of storing
        // an empty string.
        if (!StringUtils.isNullOrEmpty(internalName)) {
            result.putValue("InternalName", internalName);
        }
        eventManager.addStrongListener(ShowIconListener.class,
                createListener(panelType, result));
        return result;
    }

    /**
     * Adds an icon listener on show screen action.
     *
     * @param action to add icon listener
     */
    @Override
    public void addIconListener(ShowScreenAction action) {
        // Matches icons against the action's own destination panel type, the same rule used for
        // the safety tabs.
        eventManager.addStrongListener(ShowIconListener.class, createListener(action.getDestinationPanelType(), action));
    }

    /**
     * Class.isInstance also accepts subclasses of type and rejects a null component, so an event
     * for a null component updates no action.
     */
    private ShowIconListener createListener(final Class<?> type, final Action toUpdate) {
        return new ShowIconListener() {
            @Override
            public void setIcon(Component forComponent, Icon icon) {
                if (type.isInstance(forComponent)) {
                    toUpdate.putValue(Action.SMALL_ICON, icon);
                }
            }
        };
    }

    @Override
    public Action createPointFeatureAction() {
        // Anonymous action; its instance initializer sets the display values once at creation.
        return new AbstractActionDefinition() {
            {
                putValue(Action.NAME, commandNamesResource.geomPoint());
                putValue("InternalName", G5FeaturesTab.ADD_POINT_FEATURE);
                putValue(Action.SMALL_ICON, ImageResource.programnodeGeomPointOk());
                putValue("HelpId", "gui:installation_features_add_point");
            }

            @Override
            public void actionPerformed(ActionEvent e) {
                // Each click makes a new pose node and inserts it into the container fetched at
                // that moment, so the current container is used rather than one captured at
                // creation.
                GeomPoseNode newGeomPoseNode = factory.createPoseNode(false, false);
                newGeomPoseNode.setShowAxes(true);
                newGeomPoseNode.setIsVariable(true, false);
                SetupFeatureContainerNode featureContainer = featureLookupService.getFeatureContainer();
                featureContainer.insertGeomNode(newGeomPoseNode);
            }
        };
    }

    @Override
    public Action createLineFeatureAction() {
        return new AbstractActionDefinition() {
            {
                putValue(Action.NAME, commandNamesResource.geomLine());
                putValue("InternalName", G5FeaturesTab.ADD_LINE_FEATURE);
                putValue(Action.SMALL_ICON, ImageResource.programnodeGeomLineOk());
                putValue("HelpId", "gui:installation_features_add_line");
            }

            @Override
            public void actionPerformed(ActionEvent e) {
                // A line is inserted with two new pose nodes as its end points; both have jogging
                // disabled and axes shown before insertion.
                GeomLineNode lineNode = factory.createLineNode();
                GeomPoseNode child1 = factory.createPoseNode(true, false);
                GeomPoseNode child2 = factory.createPoseNode(true, false);
                lineNode.setShowAxes(true);
                lineNode.setIsVariable(true, false);
                child1.setJoggableEnabled(false);
                child1.setShowAxes(true);
                child2.setJoggableEnabled(false);
                child2.setShowAxes(true);
                SetupFeatureContainerNode featureContainer = featureLookupService.getFeatureContainer();
                featureContainer.insertGeomLineNodeBetweenPoints(lineNode, child1, child2);
            }
        };
    }

    @Override
    public Action createPlaneFeatureAction() {
        // A new instance per call; unlike the point and line actions it is a named inner class
        // using the outer factory and lookup service.
        return new CreatePlaneFeatureAction();
    }

    private class CreatePlaneFeatureAction extends AbstractActionDefinition {
        CreatePlaneFeatureAction() {
            putValue(Action.NAME, commandNamesResource.geomPlane());
            putValue("InternalName", G5FeaturesTab.ADD_PLANE_FEATURE);
            putValue(Action.SMALL_ICON, ImageResource.programnodeGeomPlaneOk());
            putValue("HelpId", "gui:installation_features_add_plane");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            GeomPlaneNode planeNode = factory.createPlaneNode();
            // Three new pose nodes become the plane's points; unlike the line's points, their
            // jogging and axes flags are not changed here.
            GeomPoseNode child1 = factory.createPoseNode(true, true);
            GeomPoseNode child2 = factory.createPoseNode(true, true);
            GeomPoseNode child3 = factory.createPoseNode(true, true);
            planeNode.setShowAxes(true);
            planeNode.setIsVariable(true, false);
            SetupFeatureContainerNode featureContainer = featureLookupService.getFeatureContainer();
            featureContainer.insertGeomPlaneNodeWithPoints(planeNode, child1, child2, child3);
        }
    }
}
