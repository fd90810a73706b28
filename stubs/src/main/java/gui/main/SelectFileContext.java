// Stand-in for the host application's SelectFileContext: only what the G5 bundle uses.
package gui.main;

public enum SelectFileContext {
	Script, Configuration;
}
