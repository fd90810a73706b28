// Stand-in for the host application's SpeedParams: only what the G5 bundle uses.
package gui.polyscope;

import com.ur.view.constants.dev.SafetyMode;
import com.ur.view.constants.runtime.SpeedMode;

public class SpeedParams {

	public double speedFraction;
	public SpeedMode speedMode;

	public SpeedParams() {
	}

	public SpeedParams(double speedFraction, double speedScaling, double speedFractionLimit, boolean programPaused,
			boolean programRunning, SafetyMode masterSafetyState, SpeedMode speedMode) {
		this.speedFraction = speedFraction;
		this.speedMode = speedMode;
	}

	public static double fromDisplaySpeedFraction(int displaySpeed) {
		return 0;
	}

	public static int toDisplaySpeedFraction(double speedFraction) {
		return 0;
	}

	public boolean epsilonEquals(SpeedParams other) {
		return false;
	}

	public int getActualSpeedPercent() {
		return 0;
	}

	public String getActualAndDesiredSpeedText() {
		return null;
	}
}
