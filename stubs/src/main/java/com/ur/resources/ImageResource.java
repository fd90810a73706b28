// Stand-in for the host application's ImageResource: only what the G5 bundle uses.
package com.ur.resources;

import javax.swing.Icon;

public class ImageResource {

	public static Icon addLine() {
		return null;
	}

	public static Icon applicationExit() {
		return null;
	}

	public static Icon blank() {
		return null;
	}

	public static Icon blank1x24() {
		return null;
	}

	public static Icon deleteLine() {
		return null;
	}

	public static Icon folder() {
		return null;
	}

	public static Icon formDeveloperWarning() {
		return null;
	}

	public static Icon formError() {
		return null;
	}

	public static Icon gtkOpen() {
		return null;
	}

	public static Icon gtkSave() {
		return null;
	}

	public static Icon gtkSaveAs() {
		return null;
	}

	public static Icon hamburgerMenu() {
		return null;
	}

	public static Icon hamburgerMenuClose() {
		return null;
	}

	public static Icon installationWhite() {
		return null;
	}

	public static Icon installationWhiteWarning() {
		return null;
	}

	public static Icon ioWhite() {
		return null;
	}

	public static Icon logoWhite() {
		return null;
	}

	public static Icon menuCollapse() {
		return null;
	}

	public static Icon moveWhite() {
		return null;
	}

	public static Icon programCorrectionHeaderMenu() {
		return null;
	}

	public static Icon programWhite() {
		return null;
	}

	public static Icon programnodeGeomLineOk() {
		return null;
	}

	public static Icon programnodeGeomPlaneOk() {
		return null;
	}

	public static Icon programnodeGeomPointOk() {
		return null;
	}

	public static Icon settingsBlack() {
		return null;
	}

	public static Icon settingsWhite() {
		return null;
	}

	public static Icon welcomeIcon01() {
		return null;
	}

	public static Icon welcomeIcon02() {
		return null;
	}

	public static Icon welcomeIcon03() {
		return null;
	}
}
