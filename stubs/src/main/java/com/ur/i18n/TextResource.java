// Stand-in for the host application's TextResource: only what the G5 bundle uses.
package com.ur.i18n;

public interface TextResource {

	String anUnexpectedErrorOccurredExplanation();

	String anUnexpectedErrorOccurredSuggestion();

	String Cancel();

	String confirmUnsavedChangesAction();

	String confirmUnsavedChangesExplanation();

	String confirmUnsavedChangesTitle();

	String Delete();

	String designedAndBuiltInDenmark();

	String Exit();

	String failedToSaveInstallation();

	String FeaturesShortName();

	String fieldbus();

	String fileEditor();

	String Insert();

	String installationTabIoSetup();

	String installationTabMounting();

	String installationTabSafety();

	String installationTabSettings();

	String joint0Name();

	String joint1Name();

	String joint2Name();

	String joint3Name();

	String joint4Name();

	String joint5Name();

	String loadConfigurationFile();

	String loadInstallation();

	String loadProgram();

	String loadScriptFile();

	String modbusClient();

	String No();

	String OK();

	String Open();

	String passwordHeader();

	String Paused();

	String placeholderUnnamed();

	String preferencesHeader();

	String Program();

	String Robot();

	String Running();

	String safetyTabJointLimits();

	String safetyTabPlanes();

	String safetyTabToolDirection();

	String safetyTabToolPosition();

	String Save();

	String saveAs();

	String saveConfigurationFile();

	String saveRobotInstallationTitle();

	String saveScriptFile();

	String ShowWaypoints();

	String smoothTransitionTitle();

	String Speed();

	String splashScreenLoading();

	String startup();

	String Status();

	String Stopped();

	String systemHeader();

	String tabCalibration();

	String tabInstallation();

	String tabIo();

	String tabMove();

	String tabProgram();

	String tabProgramCorrection();

	String tabRun();

	String tabSetup();

	String theWorldsFirstInCollaborativeRobots();

	String urcapsInstallationTabTitle();

	String Variables();

	String Yes();
}
