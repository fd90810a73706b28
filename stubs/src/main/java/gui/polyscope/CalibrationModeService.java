// Stand-in for the host application's CalibrationModeService: only what the G5 bundle uses.
package gui.polyscope;

public class CalibrationModeService {

	public static class CalibrationMode {
	}
}
