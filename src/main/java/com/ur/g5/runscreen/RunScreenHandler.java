/*
 * Adds the run-screen navigation action to the header menu and hides it while the program mode is
 * Calibration. The listener is registered in the constructor, but runScreen is only created in
 * create, so create must run before any mode change arrives.
 */
package com.ur.g5.runscreen;

import com.ur.g5.polyscope.HeaderActionFactory;
import com.ur.polyscope.program.ProgramModeHolder;
import com.ur.swing.extensible.Extension;
import com.ur.swing.extensible.MenuExtension;
import com.ur.util.event.EventManager;

import gui.polyscope.RunTab;

import javax.inject.Inject;
import javax.swing.Action;

@Extension("HeaderMenu")
public class RunScreenHandler implements ProgramModeHolder.ProgramModeListener, MenuExtension {

    private HeaderActionFactory factory;
    private Action runScreen;

    @Inject
    public RunScreenHandler(HeaderActionFactory factory, EventManager eventManager) {
        this.factory = factory;
        eventManager.addStrongListener(ProgramModeHolder.ProgramModeListener.class,this);
    }

    @Override
    public void changedMode(ProgramModeHolder.ProgramMode newMode) {
        // Visible is false only in Calibration mode.
        runScreen.putValue("visible",(newMode != ProgramModeHolder.ProgramMode.Calibration));
    }

    public MenuContribution create() {
        runScreen = factory.createShowRunScreenAction();
        runScreen.putValue("hiddenAction",factory.createShowExpertScreen());
        runScreen.putValue("selectOnStartup", RunTab.class);
        // Placed in the "navigation" group with position 500.
        return MenuContribution.locateBefore(500,new MenuContribution(runScreen,"navigation"));
    }
}
