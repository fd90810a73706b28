/*
 * Builds dialog panels that show several titled panes one at a time. A navigation accordion on the
 * left switches between panes, and buttons at the bottom close the dialog. The factory takes a
 * BaseAccordionView from its provider for each dialog. Information dialogs get only a confirm
 * button, labelled with the message's action text; confirmation dialogs also get a cancel button.
 * Inside the panel, initComponents creates the containers, buildNavigation fills the content cards
 * and accordion items, and the buttons are added last. Each pane's title serves both as its card
 * key and as its navigation button's label.
 */
package com.ur.g5.polyscope;

import com.ur.swing.AbstractActionDefinition;
import com.ur.swing.ActionDefinition;
import com.ur.swing.WidgetFactory;
import com.ur.swing.dialog.ConfirmationMessage;
import com.ur.swing.dialog.DialogReturnValue;
import com.ur.swing.dialog.MultiPaneMessagePanelFactory;
import com.ur.swing.dialog.URDialogPanel;
import com.ur.swing.dialog.URDialogType;
import com.ur.swing.g5.G5LookAndFeel;
import com.ur.view.gui.treeview.BaseAccordionView;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.event.ActionEvent;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class G5MultiPaneMessagePanelFactory implements MultiPaneMessagePanelFactory {

    /**
     * Component name set on the card panel that holds the pane contents.
     */
    static final String CONTENT_PANEL = "content.confirmMessageDialog";

    /**
     * Component name set on the navigation accordion.
     */
    static final String NAVIGATION_PANEL = "navigation.confirmMessageDialog";

    private final WidgetFactory widgetFactory;

    /**
     * get() is called once for each dialog built.
     */
    private final Provider<BaseAccordionView> baseAccordionViewProvider;

    @Inject
    public G5MultiPaneMessagePanelFactory(WidgetFactory widgetFactory,
            Provider<BaseAccordionView> baseAccordionViewProvider) {
        this.widgetFactory = widgetFactory;
        this.baseAccordionViewProvider = baseAccordionViewProvider;
    }

    @Override
    public URDialogPanel createInformationDialog(
            ConfirmationMessage message,
            Iterable<MultiPaneMessagePanelFactory.Pane> panes) {

        // Single-button variant: message.getAction() becomes the confirm button's text.
        return new MultiPaneMessagePanel(widgetFactory, baseAccordionViewProvider.get(), panes, message.getAction());
    }

    @Override
    public URDialogPanel createConfirmationDialog(
            ConfirmationMessage message,
            Iterable<MultiPaneMessagePanelFactory.Pane> panes) {

        // message.getCancelAction() supplies the text of the extra cancel button.
        return new MultiPaneMessagePanel(widgetFactory, baseAccordionViewProvider.get(), panes, message.getAction(),
                message.getCancelAction());
    }

    /**
     * Dialog panel that is itself the displayed component, laid out with navigation WEST, content
     * CENTER and buttons SOUTH.
     */
    static class MultiPaneMessagePanel extends URDialogPanel {

        private final WidgetFactory widgetFactory;

        private final BaseAccordionView navigation;

        /**
         * Wrapper in the WEST region into which the filled accordion is placed.
         */
        private JPanel navigationPanel;

        private JPanel contentPanel;

        private JPanel buttonPanel;

        MultiPaneMessagePanel(WidgetFactory widgetFactory, BaseAccordionView baseAccordionView,
                Iterable<Pane> panes, String confirmButtonText) {
            this.widgetFactory = widgetFactory;
            this.navigation = baseAccordionView;

            initializePanel(panes, confirmButtonText);
        }

        /**
         * The cancel button is added after initializePanel because buttonPanel only exists once
         * initComponents has run. In the panel's default flow layout, cancel therefore sits to the
         * right of confirm.
         */
        MultiPaneMessagePanel(WidgetFactory widgetFactory, BaseAccordionView baseAccordionView,
                Iterable<Pane> panes, String confirmButtonText, String cancelButtonText) {
            this.widgetFactory = widgetFactory;
            this.navigation = baseAccordionView;

            initializePanel(panes, confirmButtonText);
            addCancelButton(cancelButtonText);
        }

        /**
         * Returns the accordion itself, not the navigationPanel wrapper that holds it.
         */
        JPanel getNavigationPanel() {
            return navigation;
        }

        JPanel getContentPanel() {
            return contentPanel;
        }

        @Override
        public JPanel getPanel() {
            return this;
        }

        @Override
        public URDialogType getDialogType() {
            return URDialogType.MULTI_PANE_MESSAGE;
        }

        /**
         * The order matters: buildNavigation and addConfirmButton write into panels that
         * initComponents creates, and those fields are still null before it runs.
         */
        private void initializePanel(Iterable<Pane> panes, String confirmButtonText) {
            initComponents();
            buildNavigation(panes);
            addConfirmButton(confirmButtonText);
        }

        private void initComponents() {

            setLayout(new BorderLayout(5, 5));

            // The border uses the same colour as the background, so the 5px margin blends with the
            // gaps between regions.
            setBorder(BorderFactory.createMatteBorder(5, 5, 5, 5, G5LookAndFeel.BETWEEN_CARD_COLOR));

            setBackground(G5LookAndFeel.BETWEEN_CARD_COLOR);

            navigationPanel = new JPanel();
            add(navigationPanel, BorderLayout.WEST);

            // Each pane becomes one card. CardLayout initially shows the first card added, so the
            // first pane is visible before any navigation click.
            contentPanel = new JPanel(new CardLayout());
            contentPanel.setName(CONTENT_PANEL);
            add(contentPanel, BorderLayout.CENTER);

            buttonPanel = new JPanel();
            add(buttonPanel, BorderLayout.SOUTH);
        }

        private void buildNavigation(Iterable<Pane> panes) {
            navigation.setName(NAVIGATION_PANEL);

            // Build navigation and content panel
            for (Pane each : panes) {
                String title = each.getTitle();
                JComponent panel = each.getContent();
                // The title is the key that SwitchContentAction later passes to CardLayout.show.
                contentPanel.add(panel, title);

                Action button = new SwitchContentAction(title);
                navigation.addItem(button);
                // Resized after every item, so the size from the last call reflects all buttons
                // added.
                navigation.fitSizeToButtons();
            }

            // The accordion goes into its wrapper only after all items are in place.
            navigationPanel.add(navigation);
        }

        private void addConfirmButton(final String confirmButtonText) {
            // The instance initializer puts the internal name, label and PRIMARY function onto the
            // action that is handed to the widget factory.
            JButton confirmationButton = widgetFactory.createButton(new AbstractActionDefinition() {
                {
                    putValue("InternalName", "confirm.confirmMessageDialog");
                    putValue(Action.NAME, confirmButtonText);
                    putValue("Function", ActionDefinition.Function.PRIMARY);
                }

                @Override
                public void actionPerformed(ActionEvent e) {
                    // Closes the dialog and reports OK to whoever opened it.
                    setReturnValueAndClose(DialogReturnValue.OK);
                }
            });
            buttonPanel.add(confirmationButton);
        }

        private void addCancelButton(final String cancelButtonText) {
            JButton cancelButton = widgetFactory.createButton(new AbstractActionDefinition() {
                {
                    putValue("InternalName", "cancel.confirmMessageDialog");
                    putValue(Action.NAME, cancelButtonText);
                    putValue("Function", ActionDefinition.Function.SECONDARY);
                }

                @Override
                public void actionPerformed(ActionEvent e) {
                    // Closes the dialog and reports CANCEL.
                    setReturnValueAndClose(DialogReturnValue.CANCEL);
                }
            });
            buttonPanel.add(cancelButton);
        }

        /**
         * One action per pane. Its label and internal name are both the pane title.
         */
        private class SwitchContentAction extends AbstractAction {
            private final String panelName;

            SwitchContentAction(String panelName) {
                this.panelName = panelName;

                putValue(Action.NAME, panelName);
                putValue("InternalName", panelName);
            }

            @Override
            public void actionPerformed(ActionEvent e) {
                // The cast relies on contentPanel having been created with a CardLayout in
                // initComponents.
                CardLayout cardLayout = (CardLayout) contentPanel.getLayout();
                cardLayout.show(contentPanel, panelName);
            }
        }
    }
}
