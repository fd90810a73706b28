/*
 * Shows G5InstallationTab in the main panel and drives its side bar toggle buttons. The tests
 * check which card the tab's flippable panel shows, how features are added, how a safety page
 * error and safety settings that differ from the controller veto leaving the tab, and the section
 * built for a contributed node. Each test starts a fresh program, and teardown creates a default
 * installation so that features added here do not carry over.
 */
package com.ur.g5.installation;

import static com.ur.g5.TestProgram.find;
import static com.ur.g5.installation.InstallationFilesTest.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.ur.disk.Directories;
import com.ur.g5.TestProgram;
import com.ur.injection.Builder;
import com.ur.polyscope.internaltcp.TCPTab;
import com.ur.resources.ImageResource;
import com.ur.safety.ErrorablePanel;
import com.ur.safety.G5SafetyCardPanel;
import com.ur.safety.SafetySettingsLookupService;
import com.ur.safety.generallimits.infrastructure.G5GeneralLimitsCardPanel;
import com.ur.safety.jointlimits.G5JointLimitsCardPanel;
import com.ur.safety.jointlimits.JointLimitsPanel;
import com.ur.swing.flippable.FlippablePanel;
import com.ur.view.modbus.G5ModbusSetupTab;
import com.ur.view.polyscope.module.UIInstallationNode;
import com.ur.view.polyscope.module.UIInstallationNodeCard;
import com.ur.view.polyscope.module.installation.InstallationContributionsProvider;
import com.ur.view.polyscope.module.installation.InstallationModule;

import gui.installation.RobotInstallationLookupService;
import gui.main.MainPanel;
import gui.polyscope.RunTab;
import gui.polyscope.setup.treenodes.geom.G5FeaturesTab;

import java.io.File;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JToggleButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class InstallationTabTest {

    private Builder builder;
    private MainPanel mainPanel;
    private G5InstallationTab tab;
    private FlippablePanel cards;

    @Before
    public void showTheTab() throws Exception {
        builder = TestProgram.start();
        mainPanel = builder.get(MainPanel.class);
        tab = builder.get(G5InstallationTab.class);
        // The safety pages are an ErrorablePanel, which is also flippable, so it is excluded to
        // get the tab's own card panel.
        cards = find(tab, FlippablePanel.class, panel -> !(panel instanceof ErrorablePanel));
        onEdt(() -> mainPanel.switchTo(G5InstallationTab.class));
    }

    @After
    public void startANewInstallation() throws Exception {
        builder.get(RobotInstallationLookupService.class).createDefaultInstallation(new File(Directories.programs(), "default.installation").getPath());
    }

    @Test
    public void theSectionsShowTheirCardsAndTheFeatureEntriesAddFeatures() throws Exception {
        ErrorablePanel safetyPages = builder.get(ErrorablePanel.class);
        click(G5InstallationTab.SAFETY_TAB);
        assertEquals(G5SafetyCardPanel.class, cards.getCurrentCard().getClass());
        // The safety card holds the safety pages, whose first card is general limits.
        assertSame(cards.getCurrentCard(), safetyPages.getParent());
        assertEquals(G5GeneralLimitsCardPanel.class, safetyPages.getCurrentCard().getClass());
        click(G5InstallationTab.GENERAL_TAB);
        assertEquals(TCPTab.class, cards.getCurrentCard().getClass());
        click(G5InstallationTab.FIELDBUS_TAB);
        assertEquals(G5ModbusSetupTab.class, cards.getCurrentCard().getClass());

        click(G5InstallationTab.FEATURES_TAB);
        assertEquals(G5FeaturesTab.class, cards.getCurrentCard().getClass());
        // Each add button creates one feature on the features card.
        click(G5FeaturesTab.ADD_POINT_FEATURE);
        click(G5FeaturesTab.ADD_LINE_FEATURE);
        click(G5FeaturesTab.ADD_PLANE_FEATURE);
        JList<?> features = find(cards.getCurrentCard(), JList.class, list -> true);
        // The list model shows each feature's name, with the point count for lines (2) and planes
        // (3).
        assertEquals("[Point_1, Line_1 (2 points), Plane_1 (3 points)]", features.getModel().toString());
    }

    @Test
    public void aSafetyPageErrorShowsItsIconAndVetoesLeavingTheTabAsSafetyThatDiffersFromTheControllerDoes() throws Exception {
        // The joint limits card is found inside the safety pages, and its installation node
        // carries the error.
        G5JointLimitsCardPanel jointLimits = find(builder.get(ErrorablePanel.class), G5JointLimitsCardPanel.class, card -> true);
        jointLimits.getInstallationNode().setError(true);
        // revalidateTree makes the side bar read the nodes' error state again.
        tab.revalidateTree();
        // The side bar button is found by its action's internal name.
        assertEquals(ImageResource.formError(), button(JointLimitsPanel.SHOW_JOINT_LIMIT_ACTION).getIcon());
        onEdt(() -> mainPanel.switchTo(RunTab.class));
        // An error on a safety page vetoes the switch, so the tab stays current.
        assertSame(tab, mainPanel.getCurrentCard());

        jointLimits.getInstallationNode().setError(false);
        tab.revalidateTree();
        // Without the error the icon is gone, but the difference from the controller still vetoes
        // the switch below.
        assertNull(button(JointLimitsPanel.SHOW_JOINT_LIMIT_ACTION).getIcon());
        SafetySettingsLookupService safety = builder.get(SafetySettingsLookupService.class);
        safety.setDifferentFromController(true);
        onEdt(() -> mainPanel.switchTo(RunTab.class));
        assertSame(tab, mainPanel.getCurrentCard());
        safety.setDifferentFromController(false);
        onEdt(() -> mainPanel.switchTo(RunTab.class));
        // Only with both conditions cleared does the switch to the run tab succeed.
        assertEquals(RunTab.class, mainPanel.getCurrentCard().getClass());
    }

    @Test
    public void aNewContributionGetsASectionThatShowsItsNodeWithItsWarning() throws Exception {
        // "gripper" is the internal name that the side bar button is found by, and "Gripper" is
        // the label shown on the node's card.
        UIInstallationNode node = new UIInstallationNode("gripper", "Gripper", null);
        node.setWarning(true);
        builder.get(InstallationContributionsProvider.class).addInstallationModule(new InstallationModule(List.of(node)));
        // Waits until the event thread has built the section for the added module.
        onEdt(() -> { });
        click(G5InstallationTab.URCAPS_TAB);
        assertEquals(UIInstallationNodeCard.class, cards.getCurrentCard().getClass());
        assertEquals("Gripper", find(cards.getCurrentCard(), JLabel.class, label -> true).getText());
        assertEquals(ImageResource.formDeveloperWarning(), button("gripper").getIcon());
    }

    /**
     * The side bar's button that has the name, or whose action has it as its internal name.
     */
    private AbstractButton button(String name) {
        // Buttons without an action are skipped, so the action check below cannot fail on null.
        return find(tab, JToggleButton.class, button -> button.getAction() != null
                && (name.equals(button.getName()) || name.equals(button.getAction().getValue("InternalName"))));
    }

    private void click(String name) throws Exception {
        // Clicked on the event thread, which runs the button's action there.
        onEdt(button(name)::doClick);
    }
}
