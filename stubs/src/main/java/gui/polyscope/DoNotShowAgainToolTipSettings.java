// Stand-in for the host application's DoNotShowAgainToolTipSettings: only what the G5 bundle uses.
package gui.polyscope;

public class DoNotShowAgainToolTipSettings {

	private boolean freedriveInfo;

	public boolean showFreedriveInfo() {
		return freedriveInfo;
	}

	public void setFreedriveInfo(boolean freedriveInfo) {
		this.freedriveInfo = freedriveInfo;
	}
}
