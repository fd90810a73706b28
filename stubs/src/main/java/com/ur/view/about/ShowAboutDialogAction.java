// Stand-in for the host application's ShowAboutDialogAction: an About dialog of two panes, what this is and where
// its files are, shown through the multi-pane message dialog.
package com.ur.view.about;

import com.ur.disk.Directories;
import com.ur.lang.persist.WriteableModuleSettings;
import com.ur.polyscope.controllerinterface.ControllerLog;
import com.ur.swing.dialog.ConfirmationMessage;
import com.ur.swing.dialog.MultiPaneMessagePanelFactory;

import gui.tools.URDialogCreator;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.inject.Inject;
import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JLabel;

public class ShowAboutDialogAction extends AbstractAction {

	private final MultiPaneMessagePanelFactory multiPaneMessagePanelFactory;

	@Inject
	public ShowAboutDialogAction(MultiPaneMessagePanelFactory multiPaneMessagePanelFactory) {
		super("About");
		this.multiPaneMessagePanelFactory = multiPaneMessagePanelFactory;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		List<MultiPaneMessagePanelFactory.Pane> panes = List.of(
				pane("About", "<html>G5 user interface bundle,<br>on the host application's stand-in</html>"),
				pane("Files", "<html>Settings: " + WriteableModuleSettings.settingsFolder() + "<br>Programs: " + Directories.programs()
						+ "<br>Controller log: " + ControllerLog.file() + "</html>"));
		URDialogCreator.showDialog(multiPaneMessagePanelFactory.createInformationDialog(
				new ConfirmationMessage("About", "", "OK", null), panes), "About");
	}

	private static MultiPaneMessagePanelFactory.Pane pane(String title, String text) {
		return new MultiPaneMessagePanelFactory.Pane() {
			@Override
			public String getTitle() {
				return title;
			}

			@Override
			public JComponent getContent() {
				return new JLabel(text);
			}
		};
	}
}
