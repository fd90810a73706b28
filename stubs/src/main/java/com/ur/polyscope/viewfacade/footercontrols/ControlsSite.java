// Stand-in for the host application's ControlsSite: only what the G5 bundle uses.
package com.ur.polyscope.viewfacade.footercontrols;

public interface ControlsSite {

	void requestControls(DashboardOptions... dashboardOptions);

	public enum DashboardOptions {
		SPEED_SLIDER, PLAY_STOP_BUTTONS, FULL_SPEED, SIMULATION_MODE_SWITCH;

		public static boolean containsSpeedSlider(DashboardOptions... dashboardOptions) {
			return false;
		}

		public static boolean containsFullSpeed(DashboardOptions... dashboardOptions) {
			return false;
		}

		public static boolean containsPlayStop(DashboardOptions... dashboardOptions) {
			return false;
		}

		public static boolean containsStopButtonOnly(DashboardOptions... dashboardOptions) {
			return false;
		}

		public static boolean containsSimulationModeSwitch(DashboardOptions... dashboardOptions) {
			return false;
		}
	}
}
