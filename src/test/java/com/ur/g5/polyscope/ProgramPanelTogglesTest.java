/*
 * Tests the toggles drawn at the left and right edges of the program panel. The panel's JLayer is
 * painted into an image to check for dark grey halfway down each edge. Synthetic clicks at those
 * points then show that the west and east parts of the layer view's BorderLayout hide and show.
 */
package com.ur.g5.polyscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ur.g5.TestProgram;

import gui.polyscope.program.ProgramPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLayer;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ProgramPanelTogglesTest {

    /**
     * Sends only a MOUSE_CLICKED event, with no press or release, to the deepest component under
     * the point. The point is converted from layer coordinates to that component's coordinates
     * first.
     */
    private static void click(JLayer<?> layer, int x, int y) {
        Component target = SwingUtilities.getDeepestComponentAt(layer, x, y);
        Point point = SwingUtilities.convertPoint(layer, x, y, target);
        target.dispatchEvent(new MouseEvent(target, MouseEvent.MOUSE_CLICKED, 0, 0, point.x, point.y, 1, false, MouseEvent.BUTTON1));
    }

    @Test
    public void theTogglesArePaintedOnTheProgramPanelAndClicksOnThemOpenAndCloseTheSidePanels() throws Exception {
        ProgramPanel programPanel = TestProgram.start().get(ProgramPanel.class);
        JFrame frame = new JFrame();
        SwingUtilities.invokeAndWait(() -> {
            frame.add(programPanel);
            frame.setSize(1000, 400);
            frame.setVisible(true);
        });
        // The layer must be the panel's first child, and its view must use a BorderLayout, or the
        // casts fail.
        JLayer<?> layer = (JLayer<?>) programPanel.getComponent(0);
        BorderLayout sides = (BorderLayout) ((JComponent) layer.getView()).getLayout();
        int width = layer.getWidth();
        int middle = layer.getHeight() / 2;

        // The painting and clicks run on the event thread. An assertion that fails here reaches
        // the test wrapped in an InvocationTargetException.
        SwingUtilities.invokeAndWait(() -> {
            BufferedImage image = new BufferedImage(width, layer.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics graphics = image.getGraphics();
            layer.paint(graphics);
            graphics.dispose();
            // x = 1 and x = width - 2 are each one pixel inside the layer's edges, where the
            // toggles are painted.
            assertEquals(Color.DARK_GRAY.getRGB(), image.getRGB(1, middle));
            assertEquals(Color.DARK_GRAY.getRGB(), image.getRGB(width - 2, middle));

            click(layer, 1, middle);
            assertFalse(sides.getLayoutComponent(BorderLayout.WEST).isVisible());
            // This second left click shows the west panel again. The right click then hides the
            // east one.
            click(layer, 1, middle);
            click(layer, width - 2, middle);
            assertTrue(sides.getLayoutComponent(BorderLayout.WEST).isVisible());
            assertFalse(sides.getLayoutComponent(BorderLayout.EAST).isVisible());
        });
        frame.dispose();
    }
}
