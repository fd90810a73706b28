// Stand-in for the host application's ImageResource: its art is not to be had, so each icon is a blank placeholder.
package com.ur.resources;

import javax.swing.Icon;

public class ImageResource {

	public static Icon addLine() {
		return BlankIcons.get("addLine");
	}

	public static Icon applicationExit() {
		return BlankIcons.get("applicationExit");
	}

	public static Icon blank() {
		return BlankIcons.get("blank");
	}

	public static Icon blank1x24() {
		return BlankIcons.get("blank1x24");
	}

	public static Icon deleteLine() {
		return BlankIcons.get("deleteLine");
	}

	public static Icon folder() {
		return BlankIcons.get("folder");
	}

	public static Icon formDeveloperWarning() {
		return BlankIcons.get("formDeveloperWarning");
	}

	public static Icon formError() {
		return BlankIcons.get("formError");
	}

	public static Icon gtkOpen() {
		return BlankIcons.get("gtkOpen");
	}

	public static Icon gtkSave() {
		return BlankIcons.get("gtkSave");
	}

	public static Icon gtkSaveAs() {
		return BlankIcons.get("gtkSaveAs");
	}

	public static Icon hamburgerMenu() {
		return BlankIcons.get("hamburgerMenu");
	}

	public static Icon hamburgerMenuClose() {
		return BlankIcons.get("hamburgerMenuClose");
	}

	public static Icon installationWhite() {
		return BlankIcons.get("installationWhite");
	}

	public static Icon installationWhiteWarning() {
		return BlankIcons.get("installationWhiteWarning");
	}

	public static Icon ioWhite() {
		return BlankIcons.get("ioWhite");
	}

	public static Icon logoWhite() {
		return BlankIcons.get("logoWhite");
	}

	public static Icon menuCollapse() {
		return BlankIcons.get("menuCollapse");
	}

	public static Icon moveWhite() {
		return BlankIcons.get("moveWhite");
	}

	public static Icon programCorrectionHeaderMenu() {
		return BlankIcons.get("programCorrectionHeaderMenu");
	}

	public static Icon programWhite() {
		return BlankIcons.get("programWhite");
	}

	public static Icon programnodeGeomLineOk() {
		return BlankIcons.get("programnodeGeomLineOk");
	}

	public static Icon programnodeGeomPlaneOk() {
		return BlankIcons.get("programnodeGeomPlaneOk");
	}

	public static Icon programnodeGeomPointOk() {
		return BlankIcons.get("programnodeGeomPointOk");
	}

	public static Icon settingsBlack() {
		return BlankIcons.get("settingsBlack");
	}

	public static Icon settingsWhite() {
		return BlankIcons.get("settingsWhite");
	}

	public static Icon welcomeIcon01() {
		return BlankIcons.get("welcomeIcon01");
	}

	public static Icon welcomeIcon02() {
		return BlankIcons.get("welcomeIcon02");
	}

	public static Icon welcomeIcon03() {
		return BlankIcons.get("welcomeIcon03");
	}
}
