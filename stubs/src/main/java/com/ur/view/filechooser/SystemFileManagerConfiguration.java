// Stand-in for the host application's SystemFileManagerConfiguration: only what the G5 bundle uses.
package com.ur.view.filechooser;

public class SystemFileManagerConfiguration {

	public SystemFileManagerConfiguration(String title) {
	}
}
