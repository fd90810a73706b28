// Stand-in for the host application's ControlsSite: where the footer controls that a screen may use are requested.
package com.ur.polyscope.viewfacade.footercontrols;

import java.util.Arrays;

public interface ControlsSite {

	void requestControls(DashboardOptions... dashboardOptions);

	public enum DashboardOptions {
		SPEED_SLIDER, PLAY_STOP_BUTTONS, STOP_BUTTON_ONLY, FULL_SPEED, SIMULATION_MODE_SWITCH;

		public static boolean containsSpeedSlider(DashboardOptions... dashboardOptions) {
			return contains(SPEED_SLIDER, dashboardOptions);
		}

		public static boolean containsFullSpeed(DashboardOptions... dashboardOptions) {
			return contains(FULL_SPEED, dashboardOptions);
		}

		public static boolean containsPlayStop(DashboardOptions... dashboardOptions) {
			return contains(PLAY_STOP_BUTTONS, dashboardOptions);
		}

		public static boolean containsStopButtonOnly(DashboardOptions... dashboardOptions) {
			return contains(STOP_BUTTON_ONLY, dashboardOptions);
		}

		public static boolean containsSimulationModeSwitch(DashboardOptions... dashboardOptions) {
			return contains(SIMULATION_MODE_SWITCH, dashboardOptions);
		}

		private static boolean contains(DashboardOptions option, DashboardOptions... dashboardOptions) {
			return Arrays.asList(dashboardOptions).contains(option);
		}
	}
}
