// Stand-in for the robot and its controller, a device that is not rebuilt: the streams of robot states, robot modes and
// additional info that the controller publishes, fed by whoever drives the stand-in. Once started, it sends its robot
// state again every STATE_PERIOD_MILLIS, as the controller does, and a run drives it through the file STATE_FILE in the
// settings folder: RobotState's field names (and controlMode, teachPendantType, tpButtonState) with their values, e.g.
// robotMode=IDLE or jointPosition=0,-1.57,0,-1.57,0,0 (radians). The speed fraction that the controller is sent becomes the robot's.
// The file speaks for the safety I/O and the dashboard server too: operationalModeSource (with operationalMode) sets the
// operational mode from that source, and remoteControl=true or false turns remote control on or off.
package com.ur.monitor;

import com.ur.lang.persist.WriteableModuleSettings;
import com.ur.lang.react.Recipe;
import com.ur.monitor.model.JointPositionVector;
import com.ur.monitor.model.RobotMode;
import com.ur.polyscope.controllerinterface.AdditionalInfo;
import com.ur.polyscope.safety.remotecontrol.RemoteControl;
import com.ur.polyscope.security.OperationalModeSource;
import com.ur.polyscope.security.UserAccessControl;
import com.ur.util.event.EventManager;
import com.ur.util.event.EventNotificationService;
import com.ur.view.constants.dev.OperationalMode;
import com.ur.view.constants.dev.SafetyMode;
import com.ur.view.constants.dev.TPButtonState;
import com.ur.view.constants.dev.TPType;
import com.ur.view.constants.runtime.ControlMode;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Properties;

import javax.inject.Inject;
import javax.swing.Timer;

public class StandInRobot {

	public static final int STATE_PERIOD_MILLIS = 100;
	public static final String STATE_FILE = "robotstate.properties";

	public final Recipe<RobotState> robotStates = new Recipe<>();
	public final Recipe<RobotMode> robotModes = new Recipe<>();
	public final Recipe<AdditionalInfo> additionalInfos = new Recipe<>();

	private final File stateFile = new File(WriteableModuleSettings.settingsFolder(), STATE_FILE);
	private long stateFileModified;
	private volatile RobotState robotState = defaultRobotState();
	private EventManager eventManager;
	private UserAccessControl userAccessControl;
	private RemoteControl remoteControl;
	private static volatile StandInRobot connected;

	public StandInRobot() {
		connected = this;
		publishRobotState();
	}

	/**
	 * The robot that the controller's commands reach: the one made last.
	 */
	public static StandInRobot connected() {
		return connected;
	}

	/**
	 * The controller's answer to a speed command: the current state with the new speed fraction is sent.
	 */
	public void setSpeedFraction(double speedFraction) {
		RobotState state = new RobotState();
		for (Field field : RobotState.class.getFields()) {
			try {
				field.set(state, field.get(robotState));
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		state.speedFraction = speedFraction;
		setRobotState(state);
	}

	@Inject
	void setEventManager(EventManager eventManager) {
		this.eventManager = eventManager;
	}

	@Inject
	void setDevices(UserAccessControl userAccessControl, RemoteControl remoteControl) {
		this.userAccessControl = userAccessControl;
		this.remoteControl = remoteControl;
	}

	/**
	 * Starts sending: every STATE_PERIOD_MILLIS, on the Swing thread, a changed state file is read and the current robot
	 * state is sent again.
	 */
	public void start() {
		new Timer(STATE_PERIOD_MILLIS, event -> {
			readStateFile();
			publishRobotState();
		}).start();
	}

	/**
	 * Makes the state the robot's current one and sends it once.
	 */
	public void setRobotState(RobotState robotState) {
		this.robotState = robotState;
		publishRobotState();
	}

	/**
	 * Sends the current state to robotStates, to the RobotStateListeners of EventManager and EventNotificationService,
	 * and as RobotState's latest.
	 */
	private void publishRobotState() {
		RobotState state = robotState;
		RobotState.setLatestRobotState(state);
		robotStates.publish(state);
		if (eventManager != null) {
			eventManager.fireEvent(RobotStateListener.class, listener -> listener.updateRobotState(state));
		}
		EventNotificationService.notify(RobotStateListener.class, listener -> listener.updateRobotState(state));
	}

	/**
	 * A powered-off robot at rest with its joints at zero, at full speed.
	 */
	private static RobotState defaultRobotState() {
		RobotState state = new RobotState();
		state.robotMode = com.ur.view.constants.dev.RobotMode.POWER_OFF;
		state.masterSafetyState = SafetyMode.NORMAL;
		state.speedFraction = 1;
		state.speedScaling = 1;
		state.speedFractionLimit = 1;
		state.jointPosition = new JointPositionVector(0, 0, 0, 0, 0, 0);
		return state;
	}

	/**
	 * A changed state file gives a new robot state, the default one with the file's fields, and a new robot mode made of
	 * its controlMode and the state's programRunning, masterSafetyState and robotMode.
	 */
	private void readStateFile() {
		if (!stateFile.isFile() || stateFile.lastModified() == stateFileModified) {
			return;
		}
		stateFileModified = stateFile.lastModified();
		Properties properties = new Properties();
		try (Reader reader = new FileReader(stateFile)) {
			properties.load(reader);
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		RobotState state = defaultRobotState();
		for (Field field : RobotState.class.getFields()) {
			String value = properties.getProperty(field.getName());
			if (value != null) {
				try {
					field.set(state, valueOf(field.getType(), value.trim()));
				} catch (ReflectiveOperationException | IllegalArgumentException e) {
					System.err.println("Robot state field " + field.getName() + " not set: " + e);
				}
			}
		}
		String controlMode = properties.getProperty("controlMode");
		robotModes.publish(new RobotMode(controlMode == null ? ControlMode.POSITION : ControlMode.valueOf(controlMode.trim()),
				state.programRunning, state.masterSafetyState, state.robotMode));
		additionalInfos.publish(new AdditionalInfo(TPType.valueOf(properties.getProperty("teachPendantType", "THREE_POSITION_ENABLING").trim()),
				TPButtonState.valueOf(properties.getProperty("tpButtonState", "RELEASED").trim())));
		robotState = state;
		readDevices(properties);
	}

	/**
	 * The operational mode that the file's source says, where it differs from the current one, and the remote control
	 * that it says, where it differs from the current one.
	 */
	private void readDevices(Properties properties) {
		String source = properties.getProperty("operationalModeSource");
		if (source != null) {
			OperationalModeSource operationalModeSource = OperationalModeSource.valueOf(source.trim());
			OperationalMode operationalMode = OperationalMode.valueOf(
					properties.getProperty("operationalMode", userAccessControl.getCurrentOperationalMode().name()).trim());
			if (operationalModeSource != userAccessControl.getCurrentOperationalModeSource()
					|| operationalMode != userAccessControl.getCurrentOperationalMode()) {
				userAccessControl.setOperationalMode(operationalModeSource, operationalMode);
			}
		}
		String remote = properties.getProperty("remoteControl");
		if (remote != null) {
			boolean isRemoteControl = Boolean.parseBoolean(remote.trim());
			// Filtering is on exactly while remote control is off, so equal values mean a change.
			if (isRemoteControl == remoteControl.isFiltering()) {
				remoteControl.setRemoteControl(isRemoteControl);
			}
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static Object valueOf(Class<?> type, String value) {
		if (type.isEnum()) {
			return Enum.valueOf((Class<Enum>) type, value);
		} else if (type == double.class) {
			return Double.parseDouble(value);
		} else if (type == boolean.class) {
			return Boolean.parseBoolean(value);
		} else if (type == JointPositionVector.class) {
			double[] joints = Arrays.stream(value.split(",")).mapToDouble(Double::parseDouble).toArray();
			return new JointPositionVector(joints[0], joints[1], joints[2], joints[3], joints[4], joints[5]);
		}
		throw new IllegalArgumentException("no " + type.getSimpleName() + " from text");
	}
}
