// Stand-in for the host application's CalibrationModeService: only what the G5 bundle uses.
package gui.polyscope;

public class CalibrationModeService {

	public void setMode(CalibrationMode mode) {
	}

	public enum CalibrationMode {
		CALIBRATION_MODE, NO_CALIBRATION_MODE;
	}
}
