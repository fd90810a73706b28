// Stand-in for the host application's URGUI: starts the bundle in an embedded OSGi framework, joins its services and shows the main window.
package gui.main;

import com.google.inject.AbstractModule;
import com.google.inject.Key;
import com.google.inject.Module;
import com.google.inject.TypeLiteral;
import com.google.inject.multibindings.Multibinder;
import com.google.inject.name.Names;
import com.ur.g5.impl.Activator;
import com.ur.g5.polyscope.programandinstallation.infrastructure.SelectProgramAndInstallationPanel;
import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.i18n.TextResource;
import com.ur.injection.ServicesBinder;
import com.ur.lang.persist.WriteableModuleSettings;
import com.ur.lang.react.Recipe;
import com.ur.monitor.RobotState;
import com.ur.monitor.Source;
import com.ur.monitor.StandInRobot;
import com.ur.monitor.model.RobotMode;
import com.ur.polyscope.calibration.programcorrection.ProgramCorrectionAccessListener;
import com.ur.polyscope.controllerinterface.AdditionalInfo;
import com.ur.polyscope.internaltcp.TCPTab;
import com.ur.polyscope.program.ProgramModeHolder;
import com.ur.polyscope.program.ProgramModeHolderImpl;
import com.ur.polyscope.simulation.SimulationModeSwitch;
import com.ur.polyscope.viewfacade.monitor.veto.RobotModeChangeMessages;
import com.ur.program.control.ProgramControlsListener;
import com.ur.swing.CardPanel;
import com.ur.swing.ShowScreenActionImpl;
import com.ur.swing.extensible.AddLayer;
import com.ur.swing.extensible.Extension;
import com.ur.swing.extensible.ExtensionPoint;
import com.ur.swing.extensible.FooterExtension;
import com.ur.swing.extensible.HeaderExtension;
import com.ur.swing.extensible.LayerExtension;
import com.ur.swing.extensible.Menu;
import com.ur.swing.extensible.MenuExtension;
import com.ur.swing.g5.G5LookAndFeel;
import com.ur.view.Settings;

import java.awt.BorderLayout;
import java.awt.Component;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import gui.polyscope.DashBoardProgramControls;
import gui.polyscope.program.ProgramPanel;
import gui.installation.services.LookupServiceFacade;
import gui.tools.LanguagePack;

import javax.inject.Inject;
import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.apache.felix.framework.FrameworkFactory;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.launch.Framework;

public class URGUI {

	private static volatile boolean initialized;
	private static JFrame frame;

	public static void main(String[] args) throws Exception {
		BundleContext context = startFramework();
		new Activator().start(context);
		Builder builder = start(context);
		SwingUtilities.invokeAndWait(() -> frame = createWindow(builder));
		runStartup(builder);
		builder.get(StandInRobot.class).start();
	}

	/**
	 * Starts an embedded OSGi framework, whose system bundle's context the bundle is started with. The host's look and
	 * feel is set first, so every view of the bundle gets its colours.
	 */
	public static BundleContext startFramework() throws Exception {
		UIManager.setLookAndFeel(new G5LookAndFeel());
		Map<String, String> config = new HashMap<>();
		config.put(Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("felix").toString());
		config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
		Framework framework = new FrameworkFactory().newFramework(config);
		framework.start();
		return framework.getBundleContext();
	}

	/**
	 * The host's part between the bundle's start and the main window: makes the container from the
	 * registered ServicesBinders, runs their loads and joins the extension points.
	 */
	public static Builder start(BundleContext context) throws Exception {
		List<ServicesBinder> servicesBinders = new ArrayList<>();
		for (ServiceReference<?> reference : context.getServiceReferences(ServicesBinder.class.getName(), null)) {
			servicesBinders.add((ServicesBinder) context.getService(reference));
		}
		Binder binder = new Binder();
		servicesBinders.forEach(servicesBinder -> servicesBinder.bind(binder));
		binder.registerExtensionPoint(ProgramPanel.class);
		Builder builder = binder.build(hostServices());
		LookupServiceFacade.setBuilder(builder);
		servicesBinders.forEach(servicesBinder -> servicesBinder.load(builder));
		builder.get(MainPanel.class).addContributedCards();
		joinExtensionPoints(binder, builder);
		// Whether the robot's calibration allows program correction: "programCorrection" in calibration.properties.
		boolean programCorrection = new WriteableModuleSettings("calibration.properties").properties().getBoolean("programCorrection", false);
		builder.get(Key.get(new TypeLiteral<Set<ProgramCorrectionAccessListener>>() {}))
				.forEach(listener -> listener.programCorrectionEnabled(programCorrection));
		// The header is built now, so the program mode and its changes can be told.
		builder.get(ProgramModeHolderImpl.class).deliverEvents();
		return builder;
	}

	/**
	 * The host application's own services that the bundle's classes are given.
	 */
	private static Module hostServices() {
		return new AbstractModule() {
			@Override
			protected void configure() {
				bind(MainView.class).to(MainPanel.class);
				StandInRobot robot = new StandInRobot();
				bind(StandInRobot.class).toInstance(robot);
				bind(new TypeLiteral<Recipe<RobotState>>() {}).toInstance(robot.robotStates);
				bind(new TypeLiteral<Recipe<RobotState>>() {}).annotatedWith(Source.class).toInstance(robot.robotStates);
				bind(new TypeLiteral<Recipe<RobotMode>>() {}).annotatedWith(Source.class).toInstance(robot.robotModes);
				bind(RobotModeChangeMessages.class).asEagerSingleton();
				bind(new TypeLiteral<Recipe<AdditionalInfo>>() {}).annotatedWith(Source.class).toInstance(robot.additionalInfos);
				bind(TextResource.class).toInstance(LanguagePack.getTextResource());
				bind(ProgramModeHolder.class).to(ProgramModeHolderImpl.class);
				bind(ProgramControlsListener.class).to(DashBoardProgramControls.class);
				Multibinder<MenuExtension> menuExtensions = Multibinder.newSetBinder(binder(), MenuExtension.class);
				menuExtensions.addBinding().to(SimulationModeSwitch.class);
				if (Settings.isRunningInDevelopmentMode()) {
					menuExtensions.addBinding().to(SelectProgramAndInstallationEntry.class);
				}
				bind(CardPanel.class).annotatedWith(Names.named("tcp-tab-view")).toInstance(new TCPTab());
			}
		};
	}

	/**
	 * The development mode's entry of the hamburger menu: it shows the card that selects a program and its installation.
	 */
	@Extension("HamburgerMenu")
	static class SelectProgramAndInstallationEntry implements MenuExtension {

		private final MainPanel mainPanel;

		@Inject
		SelectProgramAndInstallationEntry(MainPanel mainPanel) {
			this.mainPanel = mainPanel;
		}

		@Override
		public MenuContribution create() {
			ShowScreenActionImpl action = new ShowScreenActionImpl(SelectProgramAndInstallationPanel.class, mainPanel);
			action.putValue(Action.NAME, "Programs and installations");
			return new MenuContribution(action);
		}
	}

	private static void joinExtensionPoints(Binder binder, Builder builder) {
		Set<MenuExtension> menuExtensions = builder.get(Key.get(new TypeLiteral<Set<MenuExtension>>() {}));
		Set<LayerExtension> layerExtensions = builder.get(Key.get(new TypeLiteral<Set<LayerExtension>>() {}));
		for (Class<?> type : binder.getExtensionPoints()) {
			ExtensionPoint extensionPoint = type.getAnnotation(ExtensionPoint.class);
			if (extensionPoint == null) {
				continue;
			}
			Object receiver = builder.get(type);
			if (receiver instanceof Menu) {
				menuExtensions.stream().filter(extension -> isExtensionOf(extension, extensionPoint))
						.forEach(extension -> ((Menu) receiver).addMenuItem(extension.create()));
			}
			if (receiver instanceof AddLayer) {
				layerExtensions.stream().filter(extension -> isExtensionOf(extension, extensionPoint))
						.forEach(extension -> ((AddLayer) receiver).addLayer(extension.createLayer()));
			}
		}
	}

	private static boolean isExtensionOf(Object extension, ExtensionPoint extensionPoint) {
		Extension annotation = extension.getClass().getAnnotation(Extension.class);
		return annotation != null && annotation.value().equals(extensionPoint.value());
	}

	private static JFrame createWindow(Builder builder) {
		JFrame window = new JFrame("G5");
		window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		builder.get(Key.get(new TypeLiteral<Set<HeaderExtension>>() {}))
				.forEach(header -> window.add(header.createHeader(), BorderLayout.NORTH));
		window.add(builder.get(MainPanel.class), BorderLayout.CENTER);
		builder.get(Key.get(new TypeLiteral<Set<FooterExtension>>() {}))
				.forEach(footer -> window.add((Component) footer, BorderLayout.SOUTH));
		window.setSize(1280, 800);
		return window;
	}

	/**
	 * Runs each OnStartup, after which the splash screen hands over to the main window.
	 */
	public static void runStartup(Builder builder) throws Exception {
		SwingUtilities.invokeAndWait(() -> builder.get(Key.get(new TypeLiteral<Set<OnStartup>>() {})).forEach(OnStartup::run));
		initialized = true;
	}

	public static boolean isInitialized() {
		return initialized;
	}

	public static void setVisibleAndRequestFocus() {
		if (frame != null) {
			SwingUtilities.invokeLater(() -> {
				frame.setVisible(true);
				frame.requestFocus();
			});
		}
	}
}
