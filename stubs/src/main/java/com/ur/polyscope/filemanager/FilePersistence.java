// Stand-in for the host application's FilePersistence: the file manager's dialog. It lets the user choose a file in the
// configuration's folder, sets that file and the action (or Cancel) on the container, and comes back to the card that
// asked, entering it again with the container; a performing container (an installation to load) is performed instead.
package com.ur.polyscope.filemanager;

import com.ur.view.filechooser.FileManagerConfiguration;

import gui.main.MainView;

import javax.inject.Inject;
import javax.swing.JFileChooser;

public class FilePersistence {

	private final MainView mainView;

	@Inject
	public FilePersistence(MainView mainView) {
		this.mainView = mainView;
	}

	public void openFile(FileContainer container, Object configuration) {
		chooseFile(container, (FileManagerConfiguration) configuration, FileContainer.Action.Open);
	}

	public void saveFile(FileContainer container, Object configuration) {
		chooseFile(container, (FileManagerConfiguration) configuration, FileContainer.Action.SaveAs);
	}

	private void chooseFile(FileContainer container, FileManagerConfiguration configuration, FileContainer.Action action) {
		JFileChooser chooser = new JFileChooser(configuration.getDirectory());
		chooser.setDialogTitle(configuration.getTitle());
		int answer = action == FileContainer.Action.Open ? chooser.showOpenDialog(mainView) : chooser.showSaveDialog(mainView);
		if (answer == JFileChooser.APPROVE_OPTION) {
			container.setFile(chooser.getSelectedFile());
			container.setAction(action);
		} else {
			container.setAction(FileContainer.Action.Cancel);
		}
		if (container instanceof PerformingFileContainer) {
			if (answer == JFileChooser.APPROVE_OPTION) {
				((PerformingFileContainer) container).perform();
			}
			return;
		}
		mainView.getCurrentCard().enter(container);
	}
}
