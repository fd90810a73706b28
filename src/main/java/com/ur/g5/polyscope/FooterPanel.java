/*
 * Builds the footer as a tool bar of left, center and right sections and fills them with menu
 * contributions routed by category. Each new contribution re-sorts its section by priority and
 * rebuilds that section's components before giving them the footer colours. At construction the
 * panel passes itself as the header to every injected ApplicationStateVisualization. Those
 * visualizations then recolour the footer through the overridden setBackground(), which walks the
 * whole component tree, while setSelectedColor() is ignored.
 */
package com.ur.g5.polyscope;

import com.ur.polyscope.security.PrivilegeRestriction;
import com.ur.resources.ButtonImageResource;
import com.ur.swing.ViewContext;
import com.ur.swing.extensible.ApplicationStateVisualization;
import com.ur.swing.extensible.Extension;
import com.ur.swing.extensible.ExtensionPoint;
import com.ur.swing.extensible.FooterExtension;
import com.ur.swing.extensible.Menu;
import com.ur.swing.extensible.MenuExtension;
import com.ur.swing.extensible.ViewLayout;
import com.ur.view.help.HelpLoader;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.UIManager;

@Extension("PolyScope")
@ExtensionPoint("Footer")
@Singleton
public class FooterPanel extends JPanel implements FooterExtension, Menu, ViewLayout {

    public static final String FOOTER_PANEL = "footerPanel." + FooterPanel.class.getSimpleName();

    /**
     * Field initialisers run before the constructor body, so the containers already carry the
     * footer colours when they are added to the tool bar.
     */
    private final JPanel leftPanelContainer = setDecoration(new JPanel(new GridBagLayout()));
    private final JPanel centerPanelContainer = setDecoration(new JPanel(new GridBagLayout()));
    private final JPanel rightPanelContainer = setDecoration(new JPanel(new GridBagLayout()));
    /**
     * Each section keeps its own list, so a rebuild can re-add every earlier contribution in
     * priority order.
     */
    private final List<MenuExtension.MenuContribution> leftPanelContributions = new ArrayList<>();
    private final List<MenuExtension.MenuContribution> rightPanelContributions = new ArrayList<>();
    private final List<MenuExtension.MenuContribution> centerPanelContributions = new ArrayList<>();
    private final MenuContributionActionDecorator menuContributionActionDecorator;

    @Inject
    public FooterPanel(final ViewContext viewContext, final Set<ApplicationStateVisualization> visualizationSet, MenuContributionActionDecorator menuContributionActionDecorator) {
        this.menuContributionActionDecorator = menuContributionActionDecorator;
        setName(FOOTER_PANEL);

        viewContext.createToolBarBuilder(this)
                .addSection(leftPanelContainer)
                .addSection(centerPanelContainer)
                .addSection(rightPanelContainer);

        leftPanelContainer.setBorder(BorderFactory.createMatteBorder(0, 0, 0, 0, UIManager.getColor("Footer.background")));

        //Need padding around right button bar.
        rightPanelContainer.setBorder(BorderFactory.createEmptyBorder(0, 64, 0, 10));

        // Passes this before construction ends. Each visualization keeps the panel and later calls
        // setBackground and setSelectedColor on it from its mode listeners.
        visualizationSet.forEach(visualization -> visualization.setHeader(this));

        HelpLoader.assignHelpId(this, "gui:footer_buttons");
    }


    /**
     * Radio buttons get the inverted radio icons, and every component gets the footer background
     * and foreground from UIManager. The argument is returned so the call can wrap constructors in
     * field initialisers.
     */
    private static <T extends Component> T setDecoration(final T component) {
        if (component instanceof JRadioButton) {
            final JRadioButton button = (JRadioButton) component;
            button.setIcon(ButtonImageResource.radioUncheckedInverted());
            button.setPressedIcon(ButtonImageResource.radioCheckedInverted());
            button.setRolloverIcon(ButtonImageResource.radioUncheckedInverted());
            button.setRolloverSelectedIcon(ButtonImageResource.radioCheckedInverted());
            button.setSelectedIcon(ButtonImageResource.radioCheckedInverted());
        }

        component.setBackground(UIManager.getColor("Footer.background"));
        component.setForeground(UIManager.getColor("Footer.foreground"));

        return component;
    }

    public void addMenuItem(final MenuExtension.MenuContribution menuItemContribution) {
        // Category matching ignores case. Any category other than left or center, "navigation"
        // included, goes to the right section, and a null category throws from toUpperCase().
        switch (menuItemContribution.getCategory().toUpperCase()) {
            case "LEFT":
                addContribution(leftPanelContributions, menuItemContribution, leftPanelContainer);
                break;
            case "CENTER":
                addContribution(centerPanelContributions, menuItemContribution, centerPanelContainer);
                break;
            default:
                addContribution(rightPanelContributions, menuItemContribution, rightPanelContainer);
                break;
        }
    }

    private void addContribution(final List<MenuExtension.MenuContribution> contributions, final MenuExtension.MenuContribution contribution, JPanel panel) {
        contributions.add(contribution);
        // List.sort is stable, so equal priorities keep their insertion order, and lower values
        // come first. For example, priorities 10, -3000 and 5 are laid out as -3000, 5, 10.
        contributions.sort(Comparator.comparingInt(MenuExtension.MenuContribution::getPriority));

        // Clearing and re-adding every contribution keeps the grid in sorted order. The decorator
        // places each one and applies its privilege restriction.
        panel.removeAll();
        contributions.forEach(each -> {
            PrivilegeRestriction restriction = getPrivilegeRestriction(each);
            menuContributionActionDecorator.addToGrid(panel, each, restriction);
        });

        // Restyles only the direct children that the rebuild produced.
        for (Component component : panel.getComponents()) {
            setDecoration(component);
        }
    }

    private PrivilegeRestriction getPrivilegeRestriction(MenuExtension.MenuContribution each) {
        // Any default restriction other than NO_RESTRICTION becomes RESTRICT_FOR_AUTOMATIC.
        return each.getDefaultRestriction() == MenuExtension.MenuContribution.Restrictions.NO_RESTRICTION ? PrivilegeRestriction.NO_RESTRICTION : PrivilegeRestriction.RESTRICT_FOR_AUTOMATIC;
    }

    public JComponent createFooter() {
        return this;
    }

    /**
     * Recursively set the background to the passed in color
     *
     * @param bg the color to set the background of all components in this component
     */
    @Override
    public void setBackground(final Color bg) {
        super.setBackground(bg);
        // Every child, at every depth, must be a JComponent for this cast.
        Arrays.asList(getComponents()).forEach(child -> setBackgroundForChild((JComponent) child, bg));
    }

    private void setBackgroundForChild(final JComponent component, final Color bg) {
        component.setBackground(bg);
        // Recurses depth-first, so every descendant gets the same colour.
        Arrays.asList(component.getComponents()).forEach(child -> setBackgroundForChild((JComponent) child, bg));
    }

    /**
     * The selected color is not used in the footer.
     */
    @Override
    public void setSelectedColor(final Color selectedColor) {
    }

}
