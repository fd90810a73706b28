// Stand-in for the host application's SaveProgramService: only what the G5 bundle uses.
package gui.polyscope;

import javax.swing.event.ChangeListener;

public class SaveProgramService {

	public void addChangeListener(ChangeListener listener) {
	}

	public boolean hasChanges() {
		return false;
	}
}
