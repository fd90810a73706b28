/*
 * Provides UI text by mapping each interface method to a same-named key in a UTF-8 ResourceBundle
 * whose base name is taken from the resources path. Lookups go to a bundle for the requested
 * locale, and a second bundle for Locale.ROOT is kept for getDefaultLocale. When a key is missing
 * or any other failure occurs, each accessor returns the key wrapped in exclamation marks instead
 * of throwing, so a gap in the translations shows up on screen instead of failing. Two methods
 * also fill a placeholder in the looked-up text with a parameter.
 */
package com.ur.g5.impl;

import com.ur.g5.G5TextResource;
import com.ur.lang.resources.LocaleProvider;
import com.ur.lang.resources.UTF8Control;
import com.ur.util.IterableEnumerationWrapper;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.inject.Inject;

public class G5TextResourceImpl implements G5TextResource {
	/**
	 * Keeps only the part after "resources/", which is 10 characters long, so the base name
	 * becomes "i18n/text", relative to the classpath.
	 */
	private final String fileName = "/home/docker/com.ur.g5/src/main/resources/i18n/text".substring("/home/docker/com.ur.g5/src/main/resources/i18n/text".lastIndexOf("resources/")+10);
	/**
	 * Bundle used by every lookup; for a locale-specific bundle, keys it lacks can still resolve
	 * through ResourceBundle's parent chain.
	 */
	private ResourceBundle resource;
	/**
	 * Root bundle, used only to build the instance returned by getDefaultLocale.
	 */
	private ResourceBundle defaultResource;

	@Inject
	public G5TextResourceImpl(LocaleProvider localeProvider) {
		// Delegates to the Locale constructor, so an injected instance follows whatever locale the
		// provider reports at construction time; later locale changes are not picked up.
		this(localeProvider.getLocale());
	}

	public G5TextResourceImpl(Locale locale) {
		// Both bundles are read through UTF8Control so non-ASCII translations load correctly; the
		// root bundle is the base file with no locale suffix.
		this.defaultResource = ResourceBundle.getBundle(fileName, Locale.ROOT, new UTF8Control());
		this.resource = ResourceBundle.getBundle(fileName, locale, new UTF8Control());
	}

	/**
	 * Used only by getDefaultLocale: both fields point to the same root bundle, so lookups on that
	 * instance never use a locale-specific file.
	 */
	private G5TextResourceImpl(ResourceBundle defaultResource) {
		this.defaultResource = defaultResource;
		this.resource = defaultResource;
	}

	@Override
	public String howToSwitchProfileMode(
	) {
		// A missing key makes getString throw MissingResourceException, which the empty catch
		// swallows so control falls through to the marker string.
		try {
			return resource.getString("howToSwitchProfileMode");
		}
		catch (Exception e) {
		}

		return "!howToSwitchProfileMode!";
	}

	@Override
	public String operationalMode(
			Enum<com.ur.view.constants.dev.OperationalMode> profile
	) {

		try {
			// The template contains a placeholder that is replaced below; if the template itself
			// is missing, the method returns the marker without touching the profile.
			String result = resource.getString("operationalMode");
			// The profile's enum constant name is itself looked up as a key, so for a profile
			// named MANUAL the placeholder becomes the text under key "MANUAL". A missing key or a
			// null profile throws inside the try, and the method falls back to
			// "!operationalMode!".
			result = result.replaceAll("\\{profile\\:Enum<com.ur.view.constants.dev.OperationalMode>\\}", ""+ resource.getString(profile.name()));
			return result;
		}
		catch (Exception e) {
		}

		// Only the method's own key is shown in the marker, even when the failing lookup was the
		// profile's key.
		return "!operationalMode!";
	}

	@Override
	public String AUTOMATIC(
	) {
		// This is the key an AUTOMATIC profile also resolves to inside operationalMode, so
		// renaming it affects both.
		try {
			return resource.getString("AUTOMATIC");
		}
		catch (Exception e) {
		}

		return "!AUTOMATIC!";
	}

	@Override
	public String MANUAL(
	) {
		// Same key a MANUAL profile resolves to inside operationalMode.
		try {
			return resource.getString("MANUAL");
		}
		catch (Exception e) {
		}

		return "!MANUAL!";
	}

	@Override
	public String operationalModePasswordSet(
	) {
		try {
			return resource.getString("operationalModePasswordSet");
		}
		catch (Exception e) {
		}

		return "!operationalModePasswordSet!";
	}

	@Override
	public String runProgramAction(
	) {
		try {
			return resource.getString("runProgramAction");
		}
		catch (Exception e) {
		}

		return "!runProgramAction!";
	}

	@Override
	public String programRobotAction(
	) {
		try {
			return resource.getString("programRobotAction");
		}
		catch (Exception e) {
		}

		return "!programRobotAction!";
	}

	@Override
	public String configureInstallationAction(
	) {
		try {
			return resource.getString("configureInstallationAction");
		}
		catch (Exception e) {
		}

		return "!configureInstallationAction!";
	}

	@Override
	public String whatDoFirst(
	) {
		try {
			return resource.getString("whatDoFirst");
		}
		catch (Exception e) {
		}

		return "!whatDoFirst!";
	}

	@Override
	public String gettingStarted(
	) {
		try {
			return resource.getString("gettingStarted");
		}
		catch (Exception e) {
		}

		return "!gettingStarted!";
	}

	@Override
	public String dontShowThisDialogAgain(
	) {
		try {
			return resource.getString("dontShowThisDialogAgain");
		}
		catch (Exception e) {
		}

		return "!dontShowThisDialogAgain!";
	}

	@Override
	public String UnableToChangeOperationalMode(
			String activeOperationalModeSource
	) {

		try {
			// Text under this key is expected to hold the literal placeholder
			// {activeOperationalModeSource}; if it does not, replaceAll leaves the text unchanged.
			String result = resource.getString("UnableToChangeOperationalMode");
			// The string concatenation turns a null argument into the text "null" rather than
			// failing, so the placeholder is filled either way.
			result = result.replaceAll("\\{activeOperationalModeSource\\}", ""+ activeOperationalModeSource);
			return result;
		}
		catch (Exception e) {
		}

		return "!UnableToChangeOperationalMode!";
	}

	@Override
	public String OperationalModeSourceNone(
	) {
		try {
			// The OperationalModeSource* texts look like candidate values for the argument of
			// UnableToChangeOperationalMode; callers fetch one and pass it in.
			return resource.getString("OperationalModeSourceNone");
		}
		catch (Exception e) {
		}

		return "!OperationalModeSourceNone!";
	}

	@Override
	public String OperationalModeSourceUI(
	) {
		try {
			return resource.getString("OperationalModeSourceUI");
		}
		catch (Exception e) {
		}

		return "!OperationalModeSourceUI!";
	}

	@Override
	public String OperationalModeSourceSafetyUI(
	) {
		try {
			return resource.getString("OperationalModeSourceSafetyUI");
		}
		catch (Exception e) {
		}

		return "!OperationalModeSourceSafetyUI!";
	}

	@Override
	public String OperationalModeSourceDashboardServer(
	) {
		try {
			return resource.getString("OperationalModeSourceDashboardServer");
		}
		catch (Exception e) {
		}

		return "!OperationalModeSourceDashboardServer!";
	}

	@Override
	public String OperationalModeSourceSafetyIO(
	) {
		try {
			return resource.getString("OperationalModeSourceSafetyIO");
		}
		catch (Exception e) {
		}

		return "!OperationalModeSourceSafetyIO!";
	}

	@Override
	public String OperationalModeSourceUnknown(
	) {
		try {
			return resource.getString("OperationalModeSourceUnknown");
		}
		catch (Exception e) {
		}

		return "!OperationalModeSourceUnknown!";
	}

	@Override
	public String PROGRAM(
	) {
		try {
			// Keys are case-sensitive, so "PROGRAM" and any lower-case variant in the properties
			// file would be different entries.
			return resource.getString("PROGRAM");
		}
		catch (Exception e) {
		}

		return "!PROGRAM!";
	}

	@Override
	public String INSTALLATION(
	) {
		try {
			return resource.getString("INSTALLATION");
		}
		catch (Exception e) {
		}

		return "!INSTALLATION!";
	}

	@Override
	public String FileInstallation(
	) {
		try {
			return resource.getString("FileInstallation");
		}
		catch (Exception e) {
		}

		return "!FileInstallation!";
	}

	@Override
	public String FileNew(
	) {
		try {
			return resource.getString("FileNew");
		}
		catch (Exception e) {
		}

		return "!FileNew!";
	}

	@Override
	public String FileOpen(
	) {
		try {
			return resource.getString("FileOpen");
		}
		catch (Exception e) {
		}

		return "!FileOpen!";
	}

	@Override
	public String FileSave(
	) {
		try {
			return resource.getString("FileSave");
		}
		catch (Exception e) {
		}

		return "!FileSave!";
	}

	@Override
	public String FileSaveInstallationAs(
	) {
		try {
			return resource.getString("FileSaveInstallationAs");
		}
		catch (Exception e) {
		}

		return "!FileSaveInstallationAs!";
	}

	@Override
	public String jointsVerification(
	) {
		try {
			return resource.getString("jointsVerification");
		}
		catch (Exception e) {
		}

		return "!jointsVerification!";
	}

	@Override
	public String jointsVerificationMessage(
	) {
		try {
			return resource.getString("jointsVerificationMessage");
		}
		catch (Exception e) {
		}

		return "!jointsVerificationMessage!";
	}

	@Override
	public String jointsVerificationAction(
	) {
		try {
			return resource.getString("jointsVerificationAction");
		}
		catch (Exception e) {
		}

		return "!jointsVerificationAction!";
	}

	@Override
	public String jointsVerified(
	) {
		try {
			return resource.getString("jointsVerified");
		}
		catch (Exception e) {
		}

		return "!jointsVerified!";
	}

	@Override
	public String jointsVerifiedMessage(
	) {
		try {
			return resource.getString("jointsVerifiedMessage");
		}
		catch (Exception e) {
		}

		return "!jointsVerifiedMessage!";
	}

	@Override
	public String jointsOk(
	) {
		try {
			return resource.getString("jointsOk");
		}
		catch (Exception e) {
		}

		return "!jointsOk!";
	}

	@Override
	public String jointsFailed(
	) {
		try {
			return resource.getString("jointsFailed");
		}
		catch (Exception e) {
		}

		return "!jointsFailed!";
	}

	@Override
	public String moveAndVerifyTheJoints(
	) {
		try {
			return resource.getString("moveAndVerifyTheJoints");
		}
		catch (Exception e) {
		}

		return "!moveAndVerifyTheJoints!";
	}

	@Override
	public String jointZeroingWarningMessage(
	) {
		try {
			return resource.getString("jointZeroingWarningMessage");
		}
		catch (Exception e) {
		}

		return "!jointZeroingWarningMessage!";
	}

	@Override
	public String zeroJoints(
	) {
		try {
			return resource.getString("zeroJoints");
		}
		catch (Exception e) {
		}

		return "!zeroJoints!";
	}

	@Override
	public String allJoints(
	) {
		try {
			return resource.getString("allJoints");
		}
		catch (Exception e) {
		}

		return "!allJoints!";
	}

	@Override
	public String jointZeroing(
	) {
		try {
			return resource.getString("jointZeroing");
		}
		catch (Exception e) {
		}

		return "!jointZeroing!";
	}

	@Override
	public String selectJointsToZero(
	) {
		try {
			return resource.getString("selectJointsToZero");
		}
		catch (Exception e) {
		}

		return "!selectJointsToZero!";
	}

	@Override
	public String unlockJointZeroingDescription(
	) {
		try {
			return resource.getString("unlockJointZeroingDescription");
		}
		catch (Exception e) {
		}

		return "!unlockJointZeroingDescription!";
	}

	@Override
	public String unlockJointZeroing(
	) {
		try {
			return resource.getString("unlockJointZeroing");
		}
		catch (Exception e) {
		}

		return "!unlockJointZeroing!";
	}

	@Override
	public String confirmJointZeroing(
	) {
		try {
			return resource.getString("confirmJointZeroing");
		}
		catch (Exception e) {
		}

		return "!confirmJointZeroing!";
	}

	@Override
	public String jointsSuccessfullyZeroed(
	) {
		try {
			return resource.getString("jointsSuccessfullyZeroed");
		}
		catch (Exception e) {
		}

		return "!jointsSuccessfullyZeroed!";
	}

	@Override
	public String runScreenSettings(
	) {
		try {
			return resource.getString("runScreenSettings");
		}
		catch (Exception e) {
		}

		return "!runScreenSettings!";
	}

	@Override
	public String speedSliderCardTitle(
	) {
		try {
			return resource.getString("speedSliderCardTitle");
		}
		catch (Exception e) {
		}

		return "!speedSliderCardTitle!";
	}

	@Override
	public String speedSliderCheckBoxTitle(
	) {
		try {
			return resource.getString("speedSliderCheckBoxTitle");
		}
		catch (Exception e) {
		}

		return "!speedSliderCheckBoxTitle!";
	}

	@Override
	public String speedSliderDescription(
	) {
		try {
			return resource.getString("speedSliderDescription");
		}
		catch (Exception e) {
		}

		return "!speedSliderDescription!";
	}

	@Override
	public String manualHighSpeedConfirmationTitle(
	) {
		try {
			return resource.getString("manualHighSpeedConfirmationTitle");
		}
		catch (Exception e) {
		}

		return "!manualHighSpeedConfirmationTitle!";
	}

	@Override
	public String manualHighSpeedConfirmationExplanation(
	) {
		try {
			return resource.getString("manualHighSpeedConfirmationExplanation");
		}
		catch (Exception e) {
		}

		return "!manualHighSpeedConfirmationExplanation!";
	}

	@Override
	public String manualHighSpeedConfirmationWarning(
	) {
		try {
			return resource.getString("manualHighSpeedConfirmationWarning");
		}
		catch (Exception e) {
		}

		return "!manualHighSpeedConfirmationWarning!";
	}

	@Override
	public String robotSelfTest(
	) {
		try {
			return resource.getString("robotSelfTest");
		}
		catch (Exception e) {
		}

		return "!robotSelfTest!";
	}

	@Override
	public String Yes(
	) {
		try {
			// Because a failure returns "!Yes!", a caller cannot tell a missing translation from
			// real text except by checking for the surrounding exclamation marks.
			return resource.getString("Yes");
		}
		catch (Exception e) {
		}

		return "!Yes!";
	}

	@Override
	public String No(
	) {
		try {
			return resource.getString("No");
		}
		catch (Exception e) {
		}

		return "!No!";
	}

	@Override
	public String freedriveButtonHasChanged(
	) {
		try {
			return resource.getString("freedriveButtonHasChanged");
		}
		catch (Exception e) {
		}

		return "!freedriveButtonHasChanged!";
	}

	@Override
	public String doNotShowAgain(
	) {
		try {
			return resource.getString("doNotShowAgain");
		}
		catch (Exception e) {
		}

		return "!doNotShowAgain!";
	}

	@Override
	public String ipAddress(
	) {
		try {
			// Returns only the label text for this key; no address data is handled here.
			return resource.getString("ipAddress");
		}
		catch (Exception e) {
		}

		return "!ipAddress!";
	}

	@Override
	public String limit(
	) {
		try {
			return resource.getString("limit");
		}
		catch (Exception e) {
		}

		return "!limit!";
	}

	@Override
	public String speedLimit(
	) {
		try {
			return resource.getString("speedLimit");
		}
		catch (Exception e) {
		}

		return "!speedLimit!";
	}

	@Override
	public String speedScale(
	) {
		try {
			return resource.getString("speedScale");
		}
		catch (Exception e) {
		}

		return "!speedScale!";
	}

	@Override
	public String runningAtFullSpeed(
	) {
		try {
			// Like every fixed-key accessor, this reads the current bundle on each call and caches
			// nothing.
			return resource.getString("runningAtFullSpeed");
		}
		catch (Exception e) {
		}

		return "!runningAtFullSpeed!";
	}

	@Deprecated
	@Override
	public String get(
			String key
	) {
		// Generic lookup for keys without a dedicated method; it shares the same marker fallback,
		// so a null key or missing entry yields "!" + key + "!", for example "!null!" for null.
		try {
			return resource.getString(key);
		}
		catch (Exception e) {
		}

		return "!" + key + "!";
	}

	@Override
	public boolean contains(
			String key
	) {
		// Unlike the accessors, this does not catch exceptions, and ResourceBundle.containsKey
		// also searches parent bundles, so a key present only in the root file still counts.
		return this.resource.containsKey(key);
	}

	@Override
	public Iterable<String> getKeys() {
		// Wraps the bundle's key enumeration so callers can iterate it in a for-each loop.
		return new IterableEnumerationWrapper(this.resource.getKeys());
	}

	public G5TextResource getDefaultLocale() {
		// Each call builds a new wrapper around the same root bundle, so no bundle is loaded
		// again.
		return new G5TextResourceImpl(this.defaultResource);
	}
}
