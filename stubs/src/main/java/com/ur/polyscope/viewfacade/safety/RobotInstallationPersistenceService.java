// Stand-in for the host application's RobotInstallationPersistenceService: writes an installation's components to its file as XML.
package com.ur.polyscope.viewfacade.safety;

import com.ur.polyscope.installation.Installation;
import com.ur.polyscope.installation.PersistanceMetaData;

import gui.installation.RobotInstallationLookupService;

import java.beans.XMLEncoder;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

public class RobotInstallationPersistenceService {

	private final RobotInstallationLookupService lookupService;

	@Inject
	public RobotInstallationPersistenceService(RobotInstallationLookupService lookupService) {
		this.lookupService = lookupService;
	}

	/**
	 * Writes the installation to the file of its PersistanceMetaData; throws when the file cannot be written.
	 */
	public void save(Installation installation) {
		File file = installation.getMetaData(PersistanceMetaData.class).file();
		try (XMLEncoder encoder = new XMLEncoder(new BufferedOutputStream(new FileOutputStream(file)))) {
			encoder.writeObject(new ArrayList<>(installation.getComponents()));
		} catch (IOException e) {
			throw new IllegalStateException("Cannot save the installation " + file, e);
		}
		if (installation == lookupService.getInstallation()) {
			lookupService.installationSaved();
		}
	}
}
