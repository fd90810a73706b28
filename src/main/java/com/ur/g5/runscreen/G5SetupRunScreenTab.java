/*
 * Shows a setup card with one checkbox that turns the speed slider on the run screen on or off,
 * backed by the shared RunScreenSettings. The constructor builds the form, enter reloads the
 * checkbox from the stored value, and each click writes the new value back through
 * changeSpeedSliderEnablement.
 */
package com.ur.g5.runscreen;

import com.ur.g5.G5TextResource;
import com.ur.swing.CardPanel;
import com.ur.swing.FormBuilder;
import com.ur.swing.ViewContext;
import com.ur.swing.g5.CardBorder;
import com.ur.swing.g5.G5LookAndFeel;
import com.ur.util.swing.HTML;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.inject.Inject;
import javax.swing.JCheckBox;

public class G5SetupRunScreenTab extends CardPanel {

    private final ViewContext viewContext;
    private final G5TextResource textResource;
    private RunScreenSettings settings;
    private JCheckBox speedSliderCheckBox;

    @Inject
    G5SetupRunScreenTab(final ViewContext viewContext,
                        final RunScreenSettings settings) {
        this.viewContext = viewContext;
        textResource = viewContext.getTextResource(G5TextResource.class);
        this.settings = settings;
        initComponents();
    }

    @Override
    public void enter(Object param) {
        super.enter(param);
        // Refreshed on every entry so the box shows the stored value.
        speedSliderCheckBox.setSelected(settings.isShowSpeedSliderOnRunscreenEnabled());
    }

    private void initComponents() {
        setBorder(new CardBorder(textResource.speedSliderCardTitle()));
        setBackground(G5LookAndFeel.BETWEEN_CARD_COLOR);
        setLayout(new BorderLayout(5,5));

        speedSliderCheckBox = new JCheckBox(HTML.html(textResource.speedSliderCheckBoxTitle()));

        speedSliderCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                changeSpeedSliderEnablement(speedSliderCheckBox.isSelected());
            }

        });

        // Form: a description spanning three rows and three columns, then the indented checkbox
        // spanning two columns.
        add( viewContext.createFormBuilder()
                .description(textResource.speedSliderDescription(),
                        FormBuilder.PanelConstraints.SPAN_3_ROWS,
                        FormBuilder.PanelConstraints.SPAN_3_COLUMNS)
                .end(3)
                .component(speedSliderCheckBox,
                        FormBuilder.PanelConstraints.SPAN_2_COLUMNS,
                        FormBuilder.PanelConstraints.INDENT)
                .end()
                .getPanel(),BorderLayout.CENTER );
    }

    /**
     * Only writes when the value differs, since each set call rewrites the settings file.
     */
    private void changeSpeedSliderEnablement(boolean enabled) {
        if (enabled != settings.isShowSpeedSliderOnRunscreenEnabled()) {
            settings.setShowSpeedSliderOnRunscreenEnabled(enabled);
        }
    }

}
