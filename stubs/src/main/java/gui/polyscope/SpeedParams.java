// Stand-in for the host application's SpeedParams: the speed part of a robot state, and its display in percent.
package gui.polyscope;

import com.ur.view.constants.dev.SafetyMode;
import com.ur.view.constants.runtime.SpeedMode;

public class SpeedParams {

	private static final double EPSILON = 0.001;

	public double speedFraction;
	public double speedScaling;
	public double speedFractionLimit;
	public boolean programPaused;
	public boolean programRunning;
	public SafetyMode masterSafetyState;
	public SpeedMode speedMode;

	public SpeedParams() {
	}

	public SpeedParams(double speedFraction, double speedScaling, double speedFractionLimit, boolean programPaused,
			boolean programRunning, SafetyMode masterSafetyState, SpeedMode speedMode) {
		this.speedFraction = speedFraction;
		this.speedScaling = speedScaling;
		this.speedFractionLimit = speedFractionLimit;
		this.programPaused = programPaused;
		this.programRunning = programRunning;
		this.masterSafetyState = masterSafetyState;
		this.speedMode = speedMode;
	}

	/**
	 * The speed fraction of a speed shown in percent.
	 */
	public static double fromDisplaySpeedFraction(int displaySpeed) {
		return displaySpeed / 100.0;
	}

	/**
	 * The speed fraction in percent, rounded.
	 */
	public static int toDisplaySpeedFraction(double speedFraction) {
		return (int) Math.round(speedFraction * 100);
	}

	/**
	 * Whether every value is the same, the fractions within EPSILON.
	 */
	public boolean epsilonEquals(SpeedParams other) {
		return other != null && Math.abs(speedFraction - other.speedFraction) < EPSILON
				&& Math.abs(speedScaling - other.speedScaling) < EPSILON
				&& Math.abs(speedFractionLimit - other.speedFractionLimit) < EPSILON
				&& programPaused == other.programPaused && programRunning == other.programRunning
				&& masterSafetyState == other.masterSafetyState && speedMode == other.speedMode;
	}

	/**
	 * The speed that the robot moves at, in percent: the desired speed fraction scaled by the controller.
	 */
	public int getActualSpeedPercent() {
		return toDisplaySpeedFraction(speedFraction * speedScaling);
	}

	/**
	 * The desired speed in percent, followed by the actual speed in brackets when it differs, e.g. "100% (99%)".
	 */
	public String getActualAndDesiredSpeedText() {
		int desired = toDisplaySpeedFraction(speedFraction);
		int actual = getActualSpeedPercent();
		return desired + "%" + (actual == desired ? "" : " (" + actual + "%)");
	}
}
