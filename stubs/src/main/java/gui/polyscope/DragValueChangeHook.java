// Stand-in for the host application's DragValueChangeHook: only what the G5 bundle uses.
package gui.polyscope;

public class DragValueChangeHook {

	public static class DragValueAdapter {
	}

	public static class DragValueListener {
	}
}
