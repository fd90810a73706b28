// Stand-in for the host application's ProgramFilePersistence: new, load, save and save-as of the current program,
// as program files (.urp) in the programs folder.
package com.ur.program.edit.infrastructure;

import com.ur.disk.Directories;

import gui.polyscope.DashBoard;
import gui.polyscope.SaveProgramService;
import gui.program.FileManagementProgramComponent;
import gui.program.ProgramRootNode;
import gui.program.ProgramRootNodeLoad;
import gui.program.ProgramRootNodeSave;
import gui.tools.LanguagePack;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.inject.Inject;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

public class ProgramFilePersistence {

	public static final String PROGRAM_EXTENSION = "urp";

	private final SaveProgramService saveProgramService;
	private final ProgramRootNodeSave programRootNodeSave;

	@Inject
	public ProgramFilePersistence(SaveProgramService saveProgramService, ProgramRootNodeSave programRootNodeSave) {
		this.saveProgramService = saveProgramService;
		this.programRootNodeSave = programRootNodeSave;
	}

	private static Action action(String name, Runnable run) {
		return new AbstractAction(name) {
			@Override
			public void actionPerformed(ActionEvent e) {
				run.run();
			}
		};
	}

	public Action createNewProgramAction() {
		return action("New Program", () -> {
			DashBoard.setProgram(new ProgramRootNode(LanguagePack.getTextResource().placeholderUnnamed()));
			saveProgramService.setChanges(false);
		});
	}

	public Action createLoadProgramAction() {
		return action("Load Program", () -> {
			JFileChooser chooser = chooser();
			if (chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
				load(chooser.getSelectedFile());
			}
		});
	}

	/**
	 * Makes the program of the file the current one; tells the user when it cannot be read.
	 */
	public void load(File programFile) {
		ProgramRootNode program = ProgramRootNodeLoad.deserializeProgram(programFile);
		if (program == null) {
			JOptionPane.showMessageDialog(null, "Cannot read the program " + programFile, "Load Program", JOptionPane.ERROR_MESSAGE);
			return;
		}
		program.setName(programFile.getName().replaceFirst("\\.urp$", ""));
		program.getComponent(FileManagementProgramComponent.class).setProgramDirectory(programFile.getParent());
		DashBoard.setProgram(program);
		saveProgramService.setChanges(false);
	}

	public Action createSaveAllAction() {
		return action("Save All", () -> {
			ProgramRootNode program = DashBoard.getProgram();
			if (program != null && program.getComponent(FileManagementProgramComponent.class).getProgramDirectory() != null) {
				save(new File(program.getComponent(FileManagementProgramComponent.class).getProgramDirectory(), program.getName() + "." + PROGRAM_EXTENSION));
			} else if (program != null) {
				saveAs();
			}
		});
	}

	public Action createSaveAsProgramAction() {
		return action("Save Program As...", () -> {
			if (DashBoard.getProgram() != null) {
				saveAs();
			}
		});
	}

	private void saveAs() {
		JFileChooser chooser = chooser();
		if (chooser.showSaveDialog(null) == JFileChooser.APPROVE_OPTION) {
			File file = chooser.getSelectedFile();
			save(file.getName().endsWith("." + PROGRAM_EXTENSION) ? file : new File(file.getPath() + "." + PROGRAM_EXTENSION));
		}
	}

	/**
	 * Writes the current program to the file, which then names it.
	 */
	public void save(File programFile) {
		ProgramRootNode program = DashBoard.getProgram();
		program.setName(programFile.getName().replaceFirst("\\.urp$", ""));
		program.getComponent(FileManagementProgramComponent.class).setProgramDirectory(programFile.getParent());
		programRootNodeSave.actualSaveOnlyProgram(program, programFile);
		saveProgramService.setChanges(false);
	}

	private static JFileChooser chooser() {
		JFileChooser chooser = new JFileChooser(Directories.programs());
		chooser.setFileFilter(new FileNameExtensionFilter("Programs", PROGRAM_EXTENSION));
		return chooser;
	}
}
