// Stand-in for the host application's FileTypePersistence: the file manager's save dialog for one file type, on the container's file; the chosen file gets the type's extension when it lacks it, and a performing container is performed with it.
package com.ur.polyscope.filemanager;

import com.ur.view.filechooser.FileManagerConfiguration;

import java.io.File;

import javax.swing.JFileChooser;

public class FileTypePersistence {

	public void saveFile(FileContainer container, Object configuration, String extension) {
		JFileChooser chooser = new JFileChooser(((FileManagerConfiguration) configuration).getDirectory());
		chooser.setDialogTitle(((FileManagerConfiguration) configuration).getTitle());
		chooser.setSelectedFile(container.getFile());
		if (chooser.showSaveDialog(null) != JFileChooser.APPROVE_OPTION) {
			container.setAction(FileContainer.Action.Cancel);
			return;
		}
		File file = chooser.getSelectedFile();
		container.setFile(file.getName().endsWith(extension) ? file : new File(file.getPath() + extension));
		container.setAction(FileContainer.Action.SaveAs);
		if (container instanceof PerformingFileContainer) {
			((PerformingFileContainer) container).perform();
		}
	}
}
