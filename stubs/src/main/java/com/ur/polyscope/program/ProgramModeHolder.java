// Stand-in for the host application's ProgramModeHolder: only what the G5 bundle uses.
package com.ur.polyscope.program;

public interface ProgramModeHolder {

	ProgramMode getMode();

	void setMode(ProgramMode mode);

	public enum ProgramMode {
		Editable, ReadOnly, Calibration, Unknown;
	}

	public interface ProgramModeListener {

		void changedMode(ProgramMode mode);
	}
}
