/*
 * Card view for choosing a program and installation that forwards activation to its presenter. In
 * development mode each enter rebuilds an accordion navigation, and setInstallations adds one
 * section per installation to it. Outside that mode nothing is built, so installation lists are
 * ignored.
 */
package com.ur.g5.polyscope.programandinstallation.infrastructure;

import com.ur.g5.polyscope.programandinstallation.externalapi.SelectProgramAndInstallationPresenter;
import com.ur.g5.polyscope.programandinstallation.externalapi.SelectProgramAndInstallationView;
import com.ur.g5.polyscope.programandinstallation.externalapi.UIInstallation;
import com.ur.swing.CardPanel;
import com.ur.view.Settings;
import com.ur.view.gui.treeview.BaseAccordionView;

import java.awt.BorderLayout;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.swing.JPanel;

public class SelectProgramAndInstallationPanel extends CardPanel implements SelectProgramAndInstallationView {

    private final SelectProgramAndInstallationPresenter presenter;
    private final Provider<ProgramNavigation> programNavigationProvider;
    private ProgramNavigation programNavigation;

    @Inject
    private SelectProgramAndInstallationPanel(SelectProgramAndInstallationPresenter presenter, Provider<ProgramNavigation> programNavigationProvider) {
        this.presenter = presenter;

        this.programNavigationProvider = programNavigationProvider;
        // The presenter gets this view while it is being constructed, so it can call back into the
        // panel on its first enter.
        presenter.setView(this);
    }

    @Override
    public void enter(Object viewActivatedEvent) {
        if (Settings.isRunningInDevelopmentMode()) {
            // Clearing first keeps repeated enters from stacking accordions; each rebuild takes a
            // fresh ProgramNavigation from the provider.
            removeAll();
            initComponents();
        }
        // Runs after the rebuild, so any installations the presenter sets during it reach the new
        // navigation.
        presenter.enter();
    }

    private void initComponents() {
        programNavigation = programNavigationProvider.get();
        setLayout(new BorderLayout(5, 5));
        add(programNavigation.accordionView, BorderLayout.CENTER);
    }

    @Override
    public void setInstallations(List<UIInstallation> installations) {
        // Outside development mode the panel has no navigation and lists nothing.
        if (programNavigation != null) {
            programNavigation.setInstallations(installations);
        }
    }

    private static class ProgramNavigation {

        final BaseAccordionView accordionView;

        @Inject
        private ProgramNavigation(BaseAccordionView baseAccordionView) {
            this.accordionView = baseAccordionView;
        }

        public void setInstallations(Iterable<UIInstallation> installations) {
            for (UIInstallation each : installations) {
                // Each installation becomes an accordion section titled with its name, with an
                // empty panel as its content.
                accordionView.addSection(each.getName(), new JPanel());
            }
        }

    }

}
