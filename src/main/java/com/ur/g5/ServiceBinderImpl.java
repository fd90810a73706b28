/*
 * Supplies the G5 generation's implementations to the application's injection framework through
 * the two ServicesBinder callbacks. bind works only on the Binder: it sets the network interface
 * name, registers classes as extension points, maps interfaces to G5 classes with bindClass, adds
 * classes to extension points with bindToExtensionPoint, binds one lambda instance and hands the
 * same binder to two further G5 binding helpers. load works only on the Builder: it obtains a
 * series of objects, discarding most of them, and passes the MainPanel it obtained to the robot
 * initialization service and the program mode updater. The same MainPanel type is also fetched
 * again for DashBoard. Several G5 classes fill more than one role, so a change to one class can
 * affect several bindings.
 */
package com.ur.g5;

import com.ur.g5.conceptimpl.ProgramInstallationServiceImpl;
import com.ur.g5.expert.ExpertTab;
import com.ur.g5.expert.G5ShowExpertScreenAction;
import com.ur.g5.impl.G5TextResourceImpl;
import com.ur.g5.mainpanel.G5JointsVerificationPanel;
import com.ur.g5.mainpanel.JointVerificationInitRobotPresenter;
import com.ur.g5.mainpanel.MainCardPanelContributions;
import com.ur.g5.polyscope.CalibrationModeHandler;
import com.ur.g5.polyscope.EditOrReadOnlyModeHandler;
import com.ur.g5.polyscope.FooterComponentsEnablementController;
import com.ur.g5.polyscope.FooterControlsHandler;
import com.ur.g5.polyscope.FooterPanel;
import com.ur.g5.polyscope.FreedriveToolTip;
import com.ur.g5.polyscope.G5MultiPaneMessagePanelFactory;
import com.ur.g5.polyscope.G5ProgramControlsPanelBuilder;
import com.ur.g5.polyscope.G5SimulationLockController;
import com.ur.g5.polyscope.G5SpeedPanel;
import com.ur.g5.polyscope.G5ToggleOverlay;
import com.ur.g5.polyscope.HeaderMenu;
import com.ur.g5.polyscope.KickToScreenImpl;
import com.ur.g5.polyscope.PolyScopeDecoration;
import com.ur.g5.polyscope.SafeHomeMoveToActionImpl;
import com.ur.g5.polyscope.SwitchUserButtonFactory;
import com.ur.g5.polyscope.WelcomeScreen;
import com.ur.g5.polyscope.programandinstallation.domain.ProgramsRepository;
import com.ur.g5.polyscope.programandinstallation.externalapi.DisplayStrategy;
import com.ur.g5.polyscope.programandinstallation.externalapi.ProgramAndInstallation;
import com.ur.g5.polyscope.programandinstallation.externalapi.SelectProgramAndInstallationView;
import com.ur.g5.polyscope.programandinstallation.infrastructure.FileBasedProgramsRepository;
import com.ur.g5.polyscope.programandinstallation.infrastructure.SelectProgramAndInstallationPanel;
import com.ur.g5.runscreen.G5RunPanel;
import com.ur.g5.runscreen.RunScreenHandler;
import com.ur.g5.security.PrivilegesConfiguration;
import com.ur.g5.security.SynchronizeOperationalModeWithController;
import com.ur.g5.settingstab.G5SettingsTab;
import com.ur.g5.skin.G5FontFactory;
import com.ur.g5.startup.G5InitializeRobotOnRequirementFailure;
import com.ur.g5.startup.HasShowWelcomeScreen;
import com.ur.g5.startup.OpenSerialWelcomeOrRunScreen;
import com.ur.g5.variables.G5VariableDisplayStrategy;
import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.move.G5MoveTabPanel;
import com.ur.move.MoveTabCardPanel;
import com.ur.move.Position;
import com.ur.move.SafeHomeMoveToAction;
import com.ur.move.automove.AutoMoveTabPanel;
import com.ur.move.automove.G5AutoMoveTabPanel;
import com.ur.move.poseeditor.FeaturePoseEditorPanel;
import com.ur.move.poseeditor.G5FeaturePoseEditorPanel;
import com.ur.move.poseeditor.G5PoseEditorPanel;
import com.ur.move.poseeditor.PoseEditorPanel;
import com.ur.polyscope.calibration.programcorrection.G5ProgramTransPanel;
import com.ur.polyscope.calibration.programcorrection.ProgramCorrectionAccessListener;
import com.ur.polyscope.calibration.programcorrection.ProgramTransPanel;
import com.ur.polyscope.concept.operations.ProgramInstallationService;
import com.ur.polyscope.initializerobot.RobotInitializationService;
import com.ur.polyscope.installation.InstallationComponent;
import com.ur.polyscope.installation.InstallationComponentConversionStrategy;
import com.ur.polyscope.oldinitializerobot.InitializeRobotPresenter;
import com.ur.polyscope.safety.remotecontrol.ui.OperationalModeTooltip;
import com.ur.polyscope.security.KickToScreen;
import com.ur.polyscope.settings.SettingsPanel;
import com.ur.polyscope.viewfacade.footercontrols.ControlsSite;
import com.ur.polyscope.viewfacade.monitor.FailedRequirementListener;
import com.ur.program.control.ToolTipAnchor;
import com.ur.program.edit.infrastructure.AddNodeStructureView;
import com.ur.swing.ToolbarSite;
import com.ur.swing.URFontFactory;
import com.ur.swing.card.SetFlipManager;
import com.ur.swing.dialog.MultiPaneMessagePanelFactory;
import com.ur.swing.extensible.ApplicationStateVisualization;
import com.ur.swing.extensible.ExtensionPointServiceBinder;
import com.ur.swing.extensible.FooterExtension;
import com.ur.swing.extensible.HeaderExtension;
import com.ur.swing.extensible.LayerExtension;
import com.ur.swing.extensible.MenuExtension;
import com.ur.swing.platform.SetupSite;
import com.ur.urcap.osgi.infrastructure.G5ButtonPanel;
import com.ur.urcap.osgi.infrastructure.G5RegisterPanel;
import com.ur.view.Settings;
import com.ur.view.action.ShowExpertScreenAction;
import com.ur.view.polyscope.persistence.installation.geom.BaseViewConversionStrategy;
import com.ur.view.polyscope.persistence.installation.geom.G5BaseViewConversionStrategy;
import com.ur.view.polyscope.persistence.installation.geom.G5GeomLineNodeConversionStrategy;
import com.ur.view.polyscope.persistence.installation.geom.G5GeomPlaneNodeConversionStrategy;
import com.ur.view.polyscope.persistence.installation.geom.G5GeomPoseNodeConversionStrategy;
import com.ur.view.polyscope.persistence.installation.geom.GeomLineNodeConversionStrategy;
import com.ur.view.polyscope.persistence.installation.geom.GeomPlaneNodeConversionStrategy;
import com.ur.view.polyscope.persistence.installation.geom.GeomPoseNodeConversionStrategy;
import com.ur.view.polyscope.persistence.installation.safehome.SafeHomeConversionStrategy;
import com.ur.view.polyscope.persistence.installation.safehome.SafeHomeSettings;
import com.ur.view.polyscope.persistence.installation.smoothtransition.SmoothTransitionConversionStrategy;
import com.ur.view.polyscope.persistence.installation.smoothtransition.SmoothTransitionSettings;
import com.ur.view.variables.VariableDisplayStrategy;

import gui.geom.G5GeomFeatureFactoryImpl;
import gui.geom.GeomFeatureFactory;
import gui.main.MainPanel;
import gui.main.OnStartup;
import gui.polyscope.DashBoard;
import gui.polyscope.RunPanel;
import gui.program.ForceNode;
import gui.program.G5ProgramInstallationHandler;
import gui.program.ProgramInstallationHandler;
import gui.program.persistence.G5ProgramPersistenceStrategy;
import gui.program.persistence.ProgramPersistenceStrategy;
import gui.program.position.G5NullWaypointProvider;
import gui.program.position.MeasuredPosition;
import gui.program.position.MeasuredWaypointNode;
import gui.program.position.NullWaypointProvider;
import gui.program.position.WaypointNode;
import gui.program.services.ProgramServiceBinding;

/**
 * Holds no state; everything it sets up goes into the Binder and Builder it is given or into the
 * static settings it calls.
 */
public class ServiceBinderImpl implements ServicesBinder {

    /**
     * Each bindToExtensionPoint call adds one class, and the same extension point type receives
     * several classes here: MenuExtension gets six, ApplicationStateVisualization,
     * InstallationComponent and InstallationComponentConversionStrategy two each. bindClass
     * instead maps one interface to one implementation.
     */
    @Override
    public void bind(Binder binder) {
        
        // Runs before anything is registered, so the interface name is already set while the
        // bindings below are made.
        Settings.setNetworkInterface("eth0");
        
        // The extension points that must be registered
        ExtensionPointServiceBinder.registerExtensionPoints(binder, AddNodeStructureView.class);
        // HamburgerMenuButtonFactory, HeaderMenu and FooterPanel are registered here or just
        // below, before the same classes are bound to MenuExtension, HeaderExtension and
        // FooterExtension further down.
        ExtensionPointServiceBinder.registerExtensionPoints(binder, G5RunPanel.class);
        ExtensionPointServiceBinder.registerExtensionPoints(binder, FooterPanel.class);
        ExtensionPointServiceBinder.registerExtensionPoints(binder, WelcomeScreen.class);

        binder.bindClass(HasShowWelcomeScreen.class, HasShowWelcomeScreen.SettingsHasShowWelcomeScreen.class);

        binder.bindClass(G5TextResource.class, G5TextResourceImpl.class);

        // The main panel's card contributions and the startup action are supplied as extension
        // point members rather than as single implementations.
        binder.bindToExtensionPoint(MainPanel.CardPanelContribution.class, MainCardPanelContributions.class);
        binder.bindToExtensionPoint(OnStartup.class, OpenSerialWelcomeOrRunScreen.class);

        binder.bindClass(URFontFactory.class, G5FontFactory.class);

        // Replaces the robot initialization presenter contribution with the joint verification
        // variant.
        binder.bindToExtensionPoint(InitializeRobotPresenter.class, JointVerificationInitRobotPresenter.class);

        ExtensionPointServiceBinder.registerExtensionPoints(binder, HamburgerMenuButtonFactory.class);
        ExtensionPointServiceBinder.registerExtensionPoints(binder, G5SettingsTab.class);
        ExtensionPointServiceBinder.registerExtensionPoints(binder, HeaderMenu.class);
        ExtensionPointServiceBinder.registerExtensionPoints(binder, ExpertTab.class);
        ExtensionPointServiceBinder.registerExtensionPoints(binder, G5ButtonPanel.class);
        ExtensionPointServiceBinder.registerExtensionPoints(binder, G5RegisterPanel.class);

        binder.bindToExtensionPoint(MenuExtension.class, HamburgerMenuButtonFactory.class);
        binder.bindToExtensionPoint(HeaderExtension.class, HeaderMenu.class);
        binder.bindToExtensionPoint(FooterExtension.class, FooterPanel.class);
        binder.bindToExtensionPoint(LayerExtension.class, G5ToggleOverlay.class);

        // FooterControlsHandler is named for both ControlsSite and ToolbarSite, so changes to it
        // affect both the footer controls and the toolbar.
        binder.bindClass(ControlsSite.class, FooterControlsHandler.class);

        binder.bindClass(ToolbarSite.class, FooterControlsHandler.class);

        binder.bindClass(ProgramInstallationHandler.class, G5ProgramInstallationHandler.class);

        binder.bindClass(ShowExpertScreenAction.class, G5ShowExpertScreenAction.class);
        binder.bindClass(RunPanel.class, G5RunPanel.class);
        binder.bindClass(MoveTabCardPanel.class, G5MoveTabPanel.class);
        binder.bindClass(AutoMoveTabPanel.class, G5AutoMoveTabPanel.class);
        // G5SettingsTab serves both SettingsPanel and SetupSite and is also registered as an
        // extension point above.
        binder.bindClass(SettingsPanel.class,G5SettingsTab.class);
        binder.bindClass(SetupSite.class,G5SettingsTab.class);

        binder.bindClass(ProgramAndInstallation.class, DisplayStrategy.class);

        // The nested SwitchUserAction supplies the operational mode tooltip, while its enclosing
        // factory is added to the menu extension on the next line.
        binder.bindClass(OperationalModeTooltip.class, SwitchUserButtonFactory.SwitchUserAction.class);
        binder.bindToExtensionPoint(MenuExtension.class, SwitchUserButtonFactory.class);

        binder.bindClass(SelectProgramAndInstallationView.class, SelectProgramAndInstallationPanel.class);
        binder.bindClass(ProgramsRepository.class, FileBasedProgramsRepository.class);

        binder.bindClass(ProgramTransPanel.class, G5ProgramTransPanel.class);

        // Smooth transition and safe home each contribute a settings component and a matching
        // conversion strategy; both halves of a pair are added here together.
        binder.bindToExtensionPoint(InstallationComponentConversionStrategy.class, SmoothTransitionConversionStrategy.class);
        binder.bindToExtensionPoint(InstallationComponent.class, SmoothTransitionSettings.class);
        binder.bindToExtensionPoint(InstallationComponentConversionStrategy.class, SafeHomeConversionStrategy.class);
        binder.bindToExtensionPoint(InstallationComponent.class, SafeHomeSettings.class);

        binder.bindToExtensionPoint(MenuExtension.class, G5SpeedPanel.class);

        // G5ProgramControlsPanelBuilder is both a menu contributor and the anchor used for program
        // control tooltips.
        binder.bindToExtensionPoint(MenuExtension.class, G5ProgramControlsPanelBuilder.class);
        binder.bindClass(ToolTipAnchor.class, G5ProgramControlsPanelBuilder.class);

        // A failed requirement is handled by the G5 class that initializes the robot.
        binder.bindClass(FailedRequirementListener.class, G5InitializeRobotOnRequirementFailure.class);

        binder.bindClass(MultiPaneMessagePanelFactory.class, G5MultiPaneMessagePanelFactory.class);

        // Binds a ready instance instead of a class: the lambda writes the single script line
        // zero_ftsensor() to whatever writer the force node passes it.
        binder.bindInstance(ForceNode.Extension.class, (writer) -> writer.appendLine("zero_ftsensor()"));

        // The fully qualified name is needed because the calibration binder shares the simple name
        // ServiceBinderImpl with this class; both helpers receive the same binder, so their
        // bindings land in the same registry as the ones here.
        com.ur.polyscope.calibration.ServiceBinderImpl.bindG5(binder);
        ProgramServiceBinding.bindG5(binder);

        // HamburgerMenuButtonFactory also listens for program correction access, in addition to
        // being a menu extension.
        binder.bindToExtensionPoint(ProgramCorrectionAccessListener.class, HamburgerMenuButtonFactory.class);

        binder.bindClass(PoseEditorPanel.class, G5PoseEditorPanel.class);
        binder.bindClass(FeaturePoseEditorPanel.class, G5FeaturePoseEditorPanel.class);

        // Waypoints and positions are bound to their measured variants, together with G5 versions
        // of the null waypoint provider and program persistence.
        binder.bindClass(WaypointNode.class, MeasuredWaypointNode.class);
        binder.bindClass(Position.class,MeasuredPosition.class);
        binder.bindClass(NullWaypointProvider.class, G5NullWaypointProvider.class);
        binder.bindClass(ProgramPersistenceStrategy.class,G5ProgramPersistenceStrategy.class);

        // The conversion strategies for the installation base view and the pose, line and plane
        // geometry nodes, plus the geometry feature factory, all use G5 classes.
        binder.bindClass(BaseViewConversionStrategy.class, G5BaseViewConversionStrategy.class);
        binder.bindClass(GeomPoseNodeConversionStrategy.class, G5GeomPoseNodeConversionStrategy.class);
        binder.bindClass(GeomLineNodeConversionStrategy.class, G5GeomLineNodeConversionStrategy.class);
        binder.bindClass(GeomPlaneNodeConversionStrategy.class, G5GeomPlaneNodeConversionStrategy.class);
        binder.bindClass(GeomFeatureFactory.class, G5GeomFeatureFactoryImpl.class);
        binder.bindClass(VariableDisplayStrategy.class, G5VariableDisplayStrategy.class);

        binder.bindClass(ProgramInstallationService.class,ProgramInstallationServiceImpl.class);
        binder.bindClass(SafeHomeMoveToAction.class,SafeHomeMoveToActionImpl.class);
        binder.bindClass(KickToScreen.class,KickToScreenImpl.class);

        // CalibrationModeHandler is added both here as a menu extension and below as an
        // application state visualization.
        binder.bindToExtensionPoint(MenuExtension.class, RunScreenHandler.class);
        binder.bindToExtensionPoint(  MenuExtension.class, CalibrationModeHandler.class);
        

        binder.bindToExtensionPoint(ApplicationStateVisualization.class, EditOrReadOnlyModeHandler.class);
        binder.bindToExtensionPoint(ApplicationStateVisualization.class, CalibrationModeHandler.class);
    }

    /**
     * Obtains objects in a fixed order: MainPanel first, because later steps hand it to other
     * services.
     */
    @Override
    public void load(Builder builder) {
        // Kept in a local so that the same instance reaches the robot initialization service and
        // the program mode updater.
        MainPanel mainPanel = builder.get(MainPanel.class);
        
        // The returned objects are discarded; these calls matter only for whatever obtaining them
        // sets up.
        builder.get(G5JointsVerificationPanel.class);
        builder.get(PrivilegesConfiguration.class);
        builder.get(PolyScopeDecoration.class);
        
        // The implementation bound to RobotInitializationService must also implement
        // SetFlipManager, otherwise the cast on the next line throws ClassCastException.
        RobotInitializationService robotInitializationService = builder.get(RobotInitializationService.class);
        ((SetFlipManager) robotInitializationService).setFlipManager(mainPanel);
        
        // The program mode updater receives the same main panel as the robot initialization
        // service.
        builder.get(ProgramModeUpdater.class).setMainPanel(mainPanel);
        // Like the earlier calls, these results are discarded and the objects are only obtained.
        builder.get(FooterComponentsEnablementController.class);
        builder.get(G5SimulationLockController.class);
        builder.get(FreedriveToolTip.class);
        builder.get(SynchronizeOperationalModeWithController.class);

        // Asks the builder for MainPanel again instead of reusing the local; whether this yields
        // the same instance depends on the builder.
        DashBoard.setFlipManagerToHandleAutoMove(builder.get(MainPanel.class));
    }

}
