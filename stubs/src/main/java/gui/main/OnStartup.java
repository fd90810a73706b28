// Stand-in for the host application's OnStartup: only what the G5 bundle uses.
package gui.main;

public interface OnStartup {

	void run();
}
