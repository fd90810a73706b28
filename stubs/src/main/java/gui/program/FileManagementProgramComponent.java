// Stand-in for the host application's FileManagementProgramComponent: the program's folder and the installation it refers to.
package gui.program;

import com.ur.polyscope.installation.PersistanceMetaData;

import gui.installation.RobotInstallationLookupService;
import gui.installation.services.LookupServiceFacade;

import java.io.File;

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
		return installationRelativePath != null ? installationRelativePath : installation().getPath();
	}

	public void setInstallationRelativePath(String installationRelativePath) {
		this.installationRelativePath = installationRelativePath;
	}

	public String getInstallationDirectory() {
		return installationDirectory != null ? installationDirectory : installation().getParent();
	}

	public void setInstallationDirectory(String installationDirectory) {
		this.installationDirectory = installationDirectory;
	}

	public String getInstallationFileName() {
		return installationFileName != null ? installationFileName : installation().getName();
	}

	public void setInstallationFileName(String installationFileName) {
		this.installationFileName = installationFileName;
	}

	public void setAcceptToRunProgramWithDifferentInstallationLoaded() {
	}

	/**
	 * The installation file (without its extension) that the program refers to: its relative path from the program's
	 * folder, else the installation loaded now.
	 */
	private File installation() {
		if (programDirectory != null && installationRelativePath != null) {
			return new File(programDirectory, installationRelativePath);
		}
		return LookupServiceFacade.get(RobotInstallationLookupService.class).getInstallation().getMetaData(PersistanceMetaData.class)
				.fileWithoutExtension();
	}
}
