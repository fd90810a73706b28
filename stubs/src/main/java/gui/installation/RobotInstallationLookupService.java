// Stand-in for the host application's RobotInstallationLookupService: only what the G5 bundle uses.
package gui.installation;

import com.ur.polyscope.installation.Installation;
import com.ur.polyscope.installation.InstallationComponent;

import java.util.Set;

public class RobotInstallationLookupService {

	public Installation getInstallation() {
		return null;
	}

	public <T> T getComponent(Class<T> componentType) {
		return null;
	}

	public void createDefaultInstallation(String fileName) {
	}

	public void createDefaultInstallation(String fileName, Set<InstallationComponent> installationComponents) {
	}
}
