// Stand-in for the host application's RobotInstallationLookupService: the current installation.
package gui.installation;

import com.ur.disk.Directories;
import com.ur.polyscope.installation.Installation;
import com.ur.polyscope.installation.InstallationComponent;
import com.ur.polyscope.installation.PersistanceMetaData;

import java.io.File;
import java.util.Set;

import javax.inject.Singleton;

@Singleton
public class RobotInstallationLookupService {

	private Installation installation;

	public RobotInstallationLookupService() {
		createDefaultInstallation(new File(Directories.programs(), "default.installation").getPath());
	}

	public Installation getInstallation() {
		return installation;
	}

	public <T> T getComponent(Class<T> componentType) {
		return installation.getComponent(componentType);
	}

	public void setInstallation(Installation installation) {
		this.installation = installation;
	}

	public void createDefaultInstallation(String fileName) {
		createDefaultInstallation(fileName, Set.of());
	}

	/**
	 * Makes a new installation in the file, with the given components and defaults for the others.
	 */
	public void createDefaultInstallation(String fileName, Set<InstallationComponent> installationComponents) {
		Installation created = new Installation();
		created.setMetaData(new PersistanceMetaData(new File(fileName)));
		installationComponents.forEach(created::setComponent);
		installation = created;
	}
}
