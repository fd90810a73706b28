/*
 * Applies a requested set of dashboard options to the footer widgets: the speed panel, the program
 * buttons and the simulation-mode view lock. Each requestControls() call restates the whole footer
 * state, so leaving an option out turns it off, and an empty call disables the buttons and slider
 * and locks the simulation switch. Full speed hides the speed panel and shows a delayed attention
 * message. The message's registration is kept, so a later play/stop request that brings the panel
 * back can remove it. The tool-panel methods do nothing here.
 */
package com.ur.g5.polyscope;

import com.ur.g5.G5TextResource;
import com.ur.polyscope.simulation.RobotDeviceService;
import com.ur.polyscope.viewfacade.footercontrols.ControlsSite;
import com.ur.program.control.ProgramControlsPanel;
import com.ur.swing.BindingRegistrationWasClosed;
import com.ur.swing.DisplayMessageFactory;
import com.ur.swing.ToolbarSite;
import com.ur.util.swing.HTML;

import java.awt.Component;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FooterControlsHandler implements ControlsSite, ToolbarSite {

    private final ProgramControlsPanel programControlsPanel;
    private final G5SpeedPanel speedPanel;
    private final RobotDeviceService robotDeviceService;
    private BindingRegistrationWasClosed tooltipRegistration;
    private G5TextResource g5TextResource;

    @Inject
    public FooterControlsHandler(G5ProgramControlsPanelBuilder programControlsPanel,
                                 G5SpeedPanel speedPanel,
                                 RobotDeviceService robotDeviceService,
                                 G5TextResource g5TextResource) {
        this.programControlsPanel = programControlsPanel;
        this.speedPanel = speedPanel;
        this.robotDeviceService = robotDeviceService;
        this.g5TextResource = g5TextResource;
    }

    @Override
    public void requestControls(DashboardOptions... dashboardOptions) {
        speedPanel.enableSpeedSlider(DashboardOptions.containsSpeedSlider(dashboardOptions));

        boolean containsFullSpeed = DashboardOptions.containsFullSpeed(dashboardOptions);
        if (containsFullSpeed) {
            // Only the change from visible to hidden sets full speed and schedules the message.
            // Repeated full-speed requests while the panel is hidden do nothing.
            if (speedPanel.isVisible()) {
                speedPanel.setFullSpeed();
                speedPanel.setVisible(false);
                // A new single-thread executor for each change runs the message after 50 ms off
                // the calling thread. It writes tooltipRegistration from that executor thread.
                ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
                // Show the full speed message after a short delay.
                executor.schedule(() -> tooltipRegistration = DisplayMessageFactory.attentionWithoutTimeout(programControlsPanel.getToolTipAnchorPoint(),
                        HTML.html(g5TextResource.runningAtFullSpeed())), 50, TimeUnit.MILLISECONDS);
                // The scheduled message still shows; the executor's thread ends after it.
                executor.shutdown();
            }
        } else {
            // The panel returns only when play/stop is in the request. A request with neither full
            // speed nor play/stop leaves a hidden panel hidden.
            if (!speedPanel.isVisible() && DashboardOptions.containsPlayStop(dashboardOptions)) {
                if (tooltipRegistration != null) {
                    tooltipRegistration.removeRegistration();
                }

                speedPanel.setVisible(true);
            }
        }

        // Stop-only takes precedence over the play/stop flag. Without it, play and stop are
        // enabled or disabled together.
        boolean isUsingStopButtonOnly = DashboardOptions.containsStopButtonOnly(dashboardOptions);
        if (isUsingStopButtonOnly) {
            programControlsPanel.enableStopButtonOnly();
        } else {
            programControlsPanel.enableButtons(DashboardOptions.containsPlayStop(dashboardOptions));
        }

        // The view lock is keyed by this class. A request without the simulation switch locks it,
        // and one with the switch unlocks it.
        if (DashboardOptions.containsSimulationModeSwitch(dashboardOptions)) {
            robotDeviceService.removeViewLock(FooterControlsHandler.class);
        } else {
            robotDeviceService.addViewLock(FooterControlsHandler.class);
        }
    }


    @Override
    public void addToolPanel(String panelName, Component component) {
        //Do not do anything. We do not have tool panels in G5.
    }

    @Override
    public void clearToolPanels() {
        //Do not do anything. We do not have tool panels in G5.
    }

    @Override
    public void showCard(String panelName) {
        //Do not do anything. We do not have tool panels in G5.
    }

    @Override
    public void showComponent(Component component) {
        //Do not do anything. We do not have tool panels in G5.
    }
}
