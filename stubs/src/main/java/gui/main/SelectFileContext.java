// Stand-in for the host application's SelectFileContext: only what the G5 bundle uses.
package gui.main;

public class SelectFileContext {

	public static class Configuration {
	}

	public static class Script {
	}
}
