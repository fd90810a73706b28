// Stand-in for the host application's MainCalibration, the calibration screen: a plain card that shows the calibration
// mode it is entered in.
package com.ur.polyscope.calibration;

import com.ur.swing.HostCard;

import gui.polyscope.CalibrationModeService;

import java.awt.BorderLayout;

import javax.inject.Inject;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class MainCalibration extends HostCard {

	private final CalibrationModeService calibrationModeService;
	private final JLabel modeLabel = new JLabel("", SwingConstants.CENTER);

	@Inject
	public MainCalibration(CalibrationModeService calibrationModeService) {
		this.calibrationModeService = calibrationModeService;
		add(modeLabel, BorderLayout.SOUTH);
	}

	@Override
	public void enter(Object argument) {
		modeLabel.setText(calibrationModeService.getMode().name());
	}
}
