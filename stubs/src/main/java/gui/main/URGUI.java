// Stand-in for the host application's URGUI: only what the G5 bundle uses.
package gui.main;

public class URGUI {

	public static boolean isInitialized() {
		return false;
	}

	public static void setVisibleAndRequestFocus() {
	}
}
