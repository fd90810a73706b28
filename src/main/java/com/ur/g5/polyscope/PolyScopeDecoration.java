/*
 * Sets the injected main panel's background to the header background color when the panel is
 * constructed by injection.
 */
package com.ur.g5.polyscope;

import com.ur.swing.g5.G5LookAndFeel;

import gui.main.ExtensibleMainPanel;

import javax.inject.Inject;

public class PolyScopeDecoration {

    @Inject
    public PolyScopeDecoration(final ExtensibleMainPanel extensibleMainPanel) {
        extensibleMainPanel.setBackground(G5LookAndFeel.HEADER_BACKGROUND);
    }

}
