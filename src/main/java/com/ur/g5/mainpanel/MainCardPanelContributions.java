/*
 * Supplies the main panel with its fixed list of card panel classes and with a map that
 * substitutes one card panel class for another. The injected CardPanelMappedContribution
 * extensions are reduced through ExtensionPointUtil once, in the constructor.
 * getMappedContributions then merges each remaining extension's map into one new HashMap and
 * finally adds the G3-to-G5 on-screen file editor mapping.
 */
package com.ur.g5.mainpanel;

import com.ur.g5.expert.ExpertTab;
import com.ur.g5.filemanager.G5OnScreenFileEditor;
import com.ur.g5.polyscope.WelcomeScreen;
import com.ur.g5.polyscope.programandinstallation.infrastructure.SelectProgramAndInstallationPanel;
import com.ur.move.MoveTab;
import com.ur.move.automove.AutoMoveTab;
import com.ur.move.poseeditor.G5FeaturePoseEditorPanel;
import com.ur.move.poseeditor.G5PoseEditorPanel;
import com.ur.polyscope.calibration.programcorrection.ProgramCorrectionPanel;
import com.ur.polyscope.oldinitializerobot.RobotInitializationPanel;
import com.ur.safety.monitor.RobotPositionVerificationPanel;
import com.ur.swing.CardPanel;
import com.ur.swing.CardPanelMappedContribution;
import com.ur.swing.card.NavigateBackWrapper;
import com.ur.view.geometric.feature.G5PlaneTeachWizardCardPanel;
import com.ur.view.gui.ExtensionPointUtil;
import com.ur.view.serialnumber.G5SerialNumberScreen;

import gui.main.G3OnScreenFileEditor;
import gui.main.MainPanel;
import gui.polyscope.ProgramTab;
import gui.polyscope.RunTab;
import gui.polyscope.setup.RobotMountingTab;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.swing.JComponent;

public class MainCardPanelContributions implements MainPanel.CardPanelContribution {

    private final Set<CardPanelMappedContribution> contributionSet;

    @Inject
    public MainCardPanelContributions(Set<CardPanelMappedContribution> contributionSet) {
        this.contributionSet = ExtensionPointUtil.reduce(contributionSet);
    }

    @Override
    public List<Class<? extends CardPanel>> getCardPanelContributions() {
        // Arrays.asList returns a fixed-size list, so callers that try to add or remove entries
        // get UnsupportedOperationException.
        return Arrays.asList(WelcomeScreen.class,
            RunTab.class,
            MoveTab.class,
            ProgramTab.class,
            AutoMoveTab.class,
            ProgramCorrectionPanel.class,
            SelectProgramAndInstallationPanel.class,
            ExpertTab.class,
            RobotInitializationPanel.class,
            G5SerialNumberScreen.class,
            G5PoseEditorPanel.class,
            G5FeaturePoseEditorPanel.class,
            RobotPositionVerificationPanel.class,
            G5JointsVerificationPanel.class,
            G5PlaneTeachWizardCardPanel.class);
    }

    public Map<Class<? extends CardPanel>, Class<? extends CardPanel>> getMappedContributions() {
        Map<Class<? extends CardPanel>, Class<? extends CardPanel>> result = new HashMap<>();
        // When two extensions map the same key, the one met later in the reduced set's iteration
        // order overwrites the earlier one.
        for (CardPanelMappedContribution each: this.contributionSet) {
            result.putAll(each.mappedContribution());
        }

        // This put comes after all the extensions, so it overrides any extension entry for
        // G3OnScreenFileEditor.
        result.put(G3OnScreenFileEditor.class, G5OnScreenFileEditor.class);

        return result;
    }

    /**
     * Injectable card that wraps the injected RobotMountingTab in a NavigateBackWrapper, passing
     * an empty extra-component array.
     */
    public static class RobotMountingWithNavigateBack extends NavigateBackWrapper {
        @Inject
        public RobotMountingWithNavigateBack(RobotMountingTab robotMountingTab) {
            super(robotMountingTab, new JComponent[0]);
        }
    }
}
