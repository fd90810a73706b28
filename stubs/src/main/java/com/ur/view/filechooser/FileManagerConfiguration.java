// Stand-in for the host application's file manager configurations: the title of a file dialog and the folder it opens on.
package com.ur.view.filechooser;

import java.io.File;

public interface FileManagerConfiguration {

	String getTitle();

	File getDirectory();
}
