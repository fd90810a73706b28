/*
 * Declares the localized text lookups for the G5 screens: operational-mode labels and sources,
 * program and installation file actions, joint verification and zeroing, speed-slider settings and
 * short answers. Every annotated method's @Key value equals its own method name, so renaming a
 * method without changing its key (or the reverse) makes the two differ. Most lookups take no
 * arguments; operationalMode and UnableToChangeOperationalMode take one value each. The last three
 * methods address entries by key string at run time rather than through a fixed method.
 */
package com.ur.g5;

import com.ur.lang.resources.Key;
import com.ur.view.constants.dev.OperationalMode;

public interface G5TextResource {
	@Key("howToSwitchProfileMode")
	String howToSwitchProfileMode();

	@Key("operationalMode")
	String operationalMode(Enum<OperationalMode> operationalMode);

	@Key("AUTOMATIC")
	String AUTOMATIC();

	@Key("MANUAL")
	String MANUAL();

	@Key("operationalModePasswordSet")
	String operationalModePasswordSet();

	@Key("runProgramAction")
	String runProgramAction();

	@Key("programRobotAction")
	String programRobotAction();

	@Key("configureInstallationAction")
	String configureInstallationAction();

	@Key("whatDoFirst")
	String whatDoFirst();

	@Key("gettingStarted")
	String gettingStarted();

	@Key("dontShowThisDialogAgain")
	String dontShowThisDialogAgain();

	@Key("UnableToChangeOperationalMode")
	String UnableToChangeOperationalMode(String operationalModeSourceMessage);

	/**
	 * The six OperationalModeSource lookups take no arguments and each names its own key.
	 */
	@Key("OperationalModeSourceNone")
	String OperationalModeSourceNone();

	@Key("OperationalModeSourceUI")
	String OperationalModeSourceUI();

	@Key("OperationalModeSourceSafetyUI")
	String OperationalModeSourceSafetyUI();

	@Key("OperationalModeSourceDashboardServer")
	String OperationalModeSourceDashboardServer();

	@Key("OperationalModeSourceSafetyIO")
	String OperationalModeSourceSafetyIO();

	@Key("OperationalModeSourceUnknown")
	String OperationalModeSourceUnknown();

	@Key("PROGRAM")
	String PROGRAM();

	@Key("INSTALLATION")
	String INSTALLATION();

	@Key("FileInstallation")
	String FileInstallation();

	@Key("FileNew")
	String FileNew();

	@Key("FileOpen")
	String FileOpen();

	@Key("FileSave")
	String FileSave();

	@Key("FileSaveInstallationAs")
	String FileSaveInstallationAs();

	@Key("jointsVerification")
	String jointsVerification();

	@Key("jointsVerificationMessage")
	String jointsVerificationMessage();

	@Key("jointsVerificationAction")
	String jointsVerificationAction();

	@Key("jointsVerified")
	String jointsVerified();

	@Key("jointsVerifiedMessage")
	String jointsVerifiedMessage();

	@Key("jointsOk")
	String jointsOk();

	@Key("jointsFailed")
	String jointsFailed();

	@Key("moveAndVerifyTheJoints")
	String moveAndVerifyTheJoints();

	@Key("jointZeroingWarningMessage")
	String jointZeroingWarningMessage();

	@Key("zeroJoints")
	String zeroJoints();

	@Key("allJoints")
	String allJoints();

	@Key("jointZeroing")
	String jointZeroing();

	@Key("selectJointsToZero")
	String selectJointsToZero();

	@Key("unlockJointZeroingDescription")
	String unlockJointZeroingDescription();

	@Key("unlockJointZeroing")
	String unlockJointZeroing();

	@Key("confirmJointZeroing")
	String confirmJointZeroing();

	@Key("jointsSuccessfullyZeroed")
	String jointsSuccessfullyZeroed();

	@Key("runScreenSettings")
	String runScreenSettings();

	@Key("speedSliderCardTitle")
	String speedSliderCardTitle();

	@Key("speedSliderCheckBoxTitle")
	String speedSliderCheckBoxTitle();

	@Key("speedSliderDescription")
	String speedSliderDescription();

	@Key("manualHighSpeedConfirmationTitle")
	String manualHighSpeedConfirmationTitle();

	@Key("manualHighSpeedConfirmationExplanation")
	String manualHighSpeedConfirmationExplanation();

	@Key("manualHighSpeedConfirmationWarning")
	String manualHighSpeedConfirmationWarning();

	@Key("robotSelfTest")
	String robotSelfTest();

	/**
	 * Yes and No share this interface with the longer messages and follow the same key-equals-name
	 * rule.
	 */
	@Key("Yes")
	String Yes();

	@Key("No")
	String No();

	@Key("freedriveButtonHasChanged")
	String freedriveButtonHasChanged();

	@Key("doNotShowAgain")
	String doNotShowAgain();

	@Key("ipAddress")
	String ipAddress();

	@Key("limit")
	String limit();

	@Key("speedLimit")
	String speedLimit();

	@Key("speedScale")
	String speedScale();

	@Key("runningAtFullSpeed")
	String runningAtFullSpeed();

	String get(String key);

	boolean contains(String key);

	/**
	 * Returns the keys as an Iterable, with no list or size promised by this signature.
	 */
	Iterable<String> getKeys();
}
