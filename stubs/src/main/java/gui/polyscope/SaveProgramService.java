// Stand-in for the host application's SaveProgramService: whether the current program has unsaved changes, and the
// listeners told when the program or that changes.
package gui.polyscope;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Singleton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

@Singleton
public class SaveProgramService {

	private final List<ChangeListener> listeners = new CopyOnWriteArrayList<>();
	private boolean changes;

	public void addChangeListener(ChangeListener listener) {
		listeners.add(listener);
	}

	public boolean hasChanges() {
		return changes;
	}

	public void setChanges(boolean changes) {
		this.changes = changes;
		listeners.forEach(listener -> listener.stateChanged(new ChangeEvent(this)));
	}
}
