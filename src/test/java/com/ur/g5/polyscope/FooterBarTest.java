package com.ur.g5.polyscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ur.g5.TestProgram;
import com.ur.injection.Builder;
import com.ur.polyscope.program.ProgramModeHolder;
import com.ur.swing.extensible.MenuExtension.ComponentMenuContribution;
import com.ur.swing.extensible.MenuExtension.MenuContribution;
import com.ur.swing.g5.G5LookAndFeel;
import com.ur.util.event.EventManager;

import java.awt.Component;
import java.awt.GridBagLayout;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

import org.junit.Test;

public class FooterBarTest {

    @Test
    public void contributionsGoToTheirSectionInPriorityOrderInTheFooterColours() throws Exception {
        Builder builder = TestProgram.start();
        FooterPanel footer = builder.get(FooterPanel.class);
        JPanel center = (JPanel) footer.getComponent(1);
        JPanel right = (JPanel) footer.getComponent(2);
        G5SpeedPanel speedPanel = builder.get(G5SpeedPanel.class);
        G5ProgramControlsPanelBuilder programControls = builder.get(G5ProgramControlsPanelBuilder.class);
        assertEquals(Arrays.asList(speedPanel, programControls.getJPanel()), columns(center));

        // A lower priority goes first whenever it is added; the category is matched in any case,
        // and an unknown one goes right.
        JLabel first = new JLabel();
        JLabel unknown = new JLabel();
        footer.addMenuItem(MenuContribution.locateBefore(0, new ComponentMenuContribution(first, "center", MenuContribution.Restrictions.NO_RESTRICTION)));
        footer.addMenuItem(new ComponentMenuContribution(unknown, "elsewhere", MenuContribution.Restrictions.NO_RESTRICTION));
        assertEquals(Arrays.asList(first, speedPanel, programControls.getJPanel()), columns(center));
        assertTrue(Arrays.asList(right.getComponents()).contains(unknown));

        // Contributions get the look and feel's footer colours; the program mode's visualization
        // was handed the footer and recolours all of it.
        assertEquals(UIManager.getColor("Footer.background"), first.getBackground());
        assertEquals(UIManager.getColor("Footer.foreground"), first.getForeground());
        builder.get(EventManager.class).fireEvent(ProgramModeHolder.ProgramModeListener.class,
                listener -> listener.changedMode(ProgramModeHolder.ProgramMode.Editable));
        assertEquals(G5LookAndFeel.HEADER_BACKGROUND, first.getBackground());
        assertEquals(G5LookAndFeel.HEADER_BACKGROUND, programControls.getToolTipAnchorPoint().getBackground());
    }

    /**
     * The section's components in their order, each in a grid column right of the one before.
     */
    private static List<Component> columns(JPanel section) {
        GridBagLayout layout = (GridBagLayout) section.getLayout();
        Component[] components = section.getComponents();
        for (int i = 1; i < components.length; i++) {
            assertTrue(layout.getConstraints(components[i - 1]).gridx < layout.getConstraints(components[i]).gridx);
        }
        return Arrays.asList(components);
    }
}
