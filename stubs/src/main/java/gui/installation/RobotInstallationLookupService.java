// Stand-in for the host application's RobotInstallationLookupService: the current installation, read back from its file, and whether it has changed since.
package gui.installation;

import com.ur.disk.Directories;
import com.ur.polyscope.installation.Installation;
import com.ur.polyscope.installation.InstallationComponent;
import com.ur.polyscope.installation.PersistanceMetaData;

import com.ur.polyscope.installation.InstallationStateListener;
import com.ur.util.event.EventManager;

import java.beans.XMLDecoder;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RobotInstallationLookupService {

	private final EventManager eventManager;
	private Installation installation;
	private boolean modified;

	@Inject
	public RobotInstallationLookupService(EventManager eventManager) {
		this.eventManager = eventManager;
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
		loaded(created);
	}

	/**
	 * Makes the installation that RobotInstallationPersistenceService wrote to the file the current one.
	 */
	public void load(File file) {
		Installation loaded = new Installation();
		try (XMLDecoder decoder = new XMLDecoder(new BufferedInputStream(new FileInputStream(file)))) {
			((List<?>) decoder.readObject()).forEach(loaded::setComponent);
		} catch (IOException | RuntimeException e) {
			throw new IllegalStateException("Cannot read the installation " + file, e);
		}
		loaded.setMetaData(new PersistanceMetaData(file));
		loaded(loaded);
	}

	private void loaded(Installation loaded) {
		installation = loaded;
		modified = false;
		eventManager.fireEvent(InstallationStateListener.class, listener -> listener.installationLoaded(loaded));
	}

	/**
	 * Whether the current installation has changed since it was loaded or saved.
	 */
	public boolean hasModifications() {
		return modified;
	}

	public void installationModified() {
		modified = true;
		eventManager.fireEvent(InstallationStateListener.class, InstallationStateListener::installationModified);
	}

	public void installationSaved() {
		modified = false;
		eventManager.fireEvent(InstallationStateListener.class, InstallationStateListener::installationSaved);
	}
}
