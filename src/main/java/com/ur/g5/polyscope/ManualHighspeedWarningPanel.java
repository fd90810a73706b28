/*
 * Shows a warning as HTML text on top, an icon in the middle padded by 20 pixels on each side, and
 * more HTML text below, in a BorderLayout. The constructor stores the texts and icon before
 * calling init, because the init helpers read those fields. Each init helper builds one sub-panel,
 * which init then places in its BorderLayout region.
 */
package com.ur.g5.polyscope;

import com.ur.util.swing.HTML;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class ManualHighspeedWarningPanel extends JPanel {

    private final String topText;
    private final String bottomText;
    private final Icon icon;

    private JPanel topPanel;
    private JPanel centerPanel;
    private JPanel bottomPanel;

    public ManualHighspeedWarningPanel(String topText, String bottomText, Icon icon) {
        this.topText = topText;
        this.bottomText = bottomText;
        this.icon = icon;

        init();
    }

    /**
     * The three sub-panels must exist before they are added below, or add would receive null.
     */
    private void init() {
        initTopPanel();
        initCenterPanel();
        initBottomPanel();

        setLayout(new BorderLayout());
        add(topPanel, BorderLayout.NORTH);
        add(centerPanel, BorderLayout.CENTER);
        add(bottomPanel, BorderLayout.SOUTH);
    }

    private void initTopPanel(){
        JLabel label = new JLabel(HTML.html(topText));

        topPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        topPanel.add(label);
    }

    private void initCenterPanel(){
        JLabel iconLabel = new JLabel();
        iconLabel.setIcon(icon);
        iconLabel.setBorder(new EmptyBorder(20,20,20,20));

        centerPanel = new JPanel();
        centerPanel.add(iconLabel);
    }

    private void initBottomPanel(){
        JLabel label = new JLabel(HTML.html(bottomText));

        bottomPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        bottomPanel.add(label);
    }
}
