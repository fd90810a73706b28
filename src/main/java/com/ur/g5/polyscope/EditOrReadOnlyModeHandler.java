/*
 * Restores the normal header background whenever the program mode becomes Editable or ReadOnly,
 * and picks red as the selected colour in development mode. The header arrives through
 * setHeader(), which the listener relies on, so it must be set before a mode change is delivered.
 * setHeader() also applies the development colour at once, so it shows before any mode change.
 */
package com.ur.g5.polyscope;

import com.ur.polyscope.program.ProgramModeHolder;
import com.ur.swing.extensible.ApplicationStateVisualization;
import com.ur.swing.extensible.ViewLayout;
import com.ur.swing.g5.G5LookAndFeel;
import com.ur.util.event.EventManager;
import com.ur.view.Settings;

import java.awt.Color;

import javax.inject.Inject;

public class EditOrReadOnlyModeHandler implements ApplicationStateVisualization {

    /**
     * Selected-header colour in development mode, applied both when the header is attached and on
     * every return to a normal mode.
     */
    static final Color DEVELOPER_MODE_SELECTED_COLOR = Color.RED;

    private ViewLayout headerMenu;

    @Inject
    public EditOrReadOnlyModeHandler(EventManager manager) {
        manager.addStrongListener(ProgramModeHolder.ProgramModeListener.class, programMode -> {
                      boolean isNormalMode = programMode == ProgramModeHolder.ProgramMode.Editable || programMode == ProgramModeHolder.ProgramMode.ReadOnly;
                      if (isNormalMode) {
                          headerMenu.setBackground(G5LookAndFeel.HEADER_BACKGROUND);
                          headerMenu.setSelectedColor(Settings.isRunningInDevelopmentMode() ? DEVELOPER_MODE_SELECTED_COLOR : G5LookAndFeel.SELECTED_HEADER_BACKGROUND);
                      }
                  }
        );
    }

    @Override
    public void setHeader(ViewLayout headerMenu) {
        this.headerMenu = headerMenu;
        if (Settings.isRunningInDevelopmentMode()) {
            headerMenu.setSelectedColor(DEVELOPER_MODE_SELECTED_COLOR);
        }
    }
}
