// Stand-in for the host application's ProgramTab: the program card, whose script editor button opens the on-screen file
// editor (G3OnScreenFileEditor) on a new script and comes back here when it exits; the program panel fills the card.
package gui.polyscope;

import com.ur.polyscope.filemanager.FileContainer;
import com.ur.swing.HostCard;
import com.ur.swing.flippable.FlippablePanel;

import gui.main.G3OnScreenFileEditor;
import gui.polyscope.program.ProgramPanel;

import java.awt.BorderLayout;

import javax.inject.Inject;
import javax.swing.JButton;

public class ProgramTab extends HostCard {

	public ProgramTab() {
		JButton scriptEditor = new JButton("Script editor");
		scriptEditor.addActionListener(event -> editScript());
		add(scriptEditor, BorderLayout.SOUTH);
	}

	@Inject
	void setProgramPanel(ProgramPanel programPanel) {
		remove(((BorderLayout) getLayout()).getLayoutComponent(BorderLayout.CENTER));
		add(programPanel, BorderLayout.CENTER);
	}

	/**
	 * Stacks this card and shows the file editor with a new script's container.
	 */
	public void editScript() {
		FileContainer script = new FileContainer();
		script.setAction(FileContainer.Action.New);
		((FlippablePanel) flipManager).stackCurrentCardAndSwitchTo(G3OnScreenFileEditor.class, script);
	}
}
