// Stand-in for the host application's FileManagementProgramComponent: only what the G5 bundle uses.
package gui.program;

public class FileManagementProgramComponent {

	private String programDirectory;
	private String installationRelativePath;
	private String installationDirectory;
	private String installationFileName;

	public String getProgramDirectory() {
		return programDirectory;
	}

	public void setProgramDirectory(String programDirectory) {
		this.programDirectory = programDirectory;
	}

	public String getInstallationRelativePath() {
		return installationRelativePath;
	}

	public void setInstallationRelativePath(String installationRelativePath) {
		this.installationRelativePath = installationRelativePath;
	}

	public String getInstallationDirectory() {
		return installationDirectory;
	}

	public void setInstallationDirectory(String installationDirectory) {
		this.installationDirectory = installationDirectory;
	}

	public String getInstallationFileName() {
		return installationFileName;
	}

	public void setInstallationFileName(String installationFileName) {
		this.installationFileName = installationFileName;
	}

	public void setAcceptToRunProgramWithDifferentInstallationLoaded() {
	}
}
