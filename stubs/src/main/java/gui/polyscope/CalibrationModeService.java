// Stand-in for the host application's CalibrationModeService: whether the calibration screen calibrates the robot's
// kinematics (CALIBRATION_MODE) or not.
package gui.polyscope;

import javax.inject.Singleton;

@Singleton
public class CalibrationModeService {

	private CalibrationMode mode = CalibrationMode.NO_CALIBRATION_MODE;

	public void setMode(CalibrationMode mode) {
		this.mode = mode;
	}

	public CalibrationMode getMode() {
		return mode;
	}

	public enum CalibrationMode {
		CALIBRATION_MODE, NO_CALIBRATION_MODE;
	}
}
