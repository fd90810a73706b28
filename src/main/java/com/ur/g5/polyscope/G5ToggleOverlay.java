/*
 * Layer UI over the program panel that passes clicked, pressed and released mouse events to the
 * panel's side panels and paints their left and right toggle icons on top. createLayer wraps a
 * component in a JLayer that shares this single instance.
 */
package com.ur.g5.polyscope;

import com.ur.program.edit.infrastructure.G5SidePanels;
import com.ur.swing.extensible.Extension;
import com.ur.swing.extensible.Layer;
import com.ur.swing.extensible.LayerExtension;

import gui.polyscope.program.ProgramPanel;

import java.awt.AWTEvent;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.swing.JComponent;
import javax.swing.JLayer;
import javax.swing.plaf.LayerUI;

@Singleton
@Extension("ProgramPanel")
public class G5ToggleOverlay extends LayerUI<JComponent> implements LayerExtension {

    private final G5SidePanels sidePanels;

    @Inject
    public G5ToggleOverlay(ProgramPanel programPanel) {
        // Assumes the side placeholders are G5SidePanels; any other type makes this cast throw.
        sidePanels = (G5SidePanels) programPanel.getSidePlaceholders();
    }

    @Override
    public void installUI(JComponent c) {
        super.installUI(c);
        ((JLayer) c).setLayerEventMask(AWTEvent.MOUSE_EVENT_MASK);
    }

    @Override
    public void uninstallUI(JComponent c) {
        ((JLayer) c).setLayerEventMask(0);
        super.uninstallUI(c);
    }

    @Override
    protected void processMouseEvent(MouseEvent evt, JLayer jlayer) {
        // The events are forwarded but not consumed, so the wrapped panel still receives them.
        if (evt.getID() == MouseEvent.MOUSE_CLICKED) {
            sidePanels.mouseClicked(evt);
        }
        if (evt.getID() == MouseEvent.MOUSE_PRESSED) {
            sidePanels.mousePressed(evt);
        }
        if (evt.getID() == MouseEvent.MOUSE_RELEASED) {
            sidePanels.mouseReleased(evt);
        }
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        // The toggles are painted after the panel so they appear on top of it.
        super.paint(g, c);
        sidePanels.getLeftToggle().paintToggleIcon(c, g);
        sidePanels.getRightToggle().paintToggleIcon(c, g);
    }

    @Override
    public Layer createLayer() {
        return component -> new JLayer<>(component, this);
    }
}
