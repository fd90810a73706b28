/*
 * Supplies the footer's program control strip: play, step and stop buttons with G5 icons,
 * contributed to the footer as a centred component placed last. Pressing play either shows the
 * play-from-selection tooltip, when the filter says to, or disables play/pause and reports the
 * press to the listener. While the tooltip is open, a background SwingWorker polls its
 * registration and calls stateBlocked until the tooltip closes, then refreshes the button state on
 * completion. Shown-tooltip listeners are notified as soon as polling starts.
 */
package com.ur.g5.polyscope;

import com.ur.g5.G5ControlsImageResource;
import com.ur.polyscope.program.control.ShowingToolTipListener;
import com.ur.program.control.G5PlayFromSelectionToolTip;
import com.ur.program.control.ProgramControlsListener;
import com.ur.program.control.ProgramControlsPanel;
import com.ur.program.control.ShowPlayToolTipFilter;
import com.ur.swing.BindingRegistrationWasClosed;
import com.ur.swing.WidgetFactory;
import com.ur.swing.extensible.Extension;
import com.ur.swing.extensible.MenuExtension;
import com.ur.util.event.EventNotificationService;

import java.awt.Component;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingWorker;
import javax.swing.UIManager;

@Extension("Footer")
@Singleton
public class G5ProgramControlsPanelBuilder extends ProgramControlsPanel implements MenuExtension {

    private final JPanel panel;
    private final ShowPlayToolTipFilter showPlayToolTipFilter;
    private final G5PlayFromSelectionToolTip playFromSelectionToolTip;
    /**
     * Set each time the tooltip is shown, and polled by the worker in toolTipIsShowing.
     */
    private BindingRegistrationWasClosed playButtonRegistration;

    @Inject
    public G5ProgramControlsPanelBuilder(WidgetFactory widgetFactory, ProgramControlsListener programControlsListener,
            ShowPlayToolTipFilter showPlayToolTipFilter, G5PlayFromSelectionToolTip playFromSelectionToolTip) {
        super(widgetFactory, programControlsListener);

        this.showPlayToolTipFilter = showPlayToolTipFilter;
        this.playFromSelectionToolTip = playFromSelectionToolTip;
        // playButton, stepButton and stopButton are inherited and already exist once super
        // returns.
        panel = new JPanel();
        panel.add(decorate(playButton));
        // Empty labels act as spacers between the three buttons.
        panel.add(new JLabel());
        panel.add(decorate(stepButton));
        panel.add(new JLabel());
        panel.add(decorate(stopButton));
    }

    /**
     * The icon hooks below plug the G5 image set into the inherited controls.
     */
    @Override
    protected Icon playIcon() {
        return G5ControlsImageResource.play();
    }

    @Override
    protected Icon pauseIcon() {
        return G5ControlsImageResource.pause();
    }

    @Override
    protected Icon stopIcon() {
        return G5ControlsImageResource.stop();
    }

    @Override
    protected Icon stepIcon() {
        return G5ControlsImageResource.advance();
    }

    @Override
    protected Icon resumeIcon() {
        return G5ControlsImageResource.resume();
    }


    /**
     * Gives each button the footer background colour from UIManager and a 10px top inset.
     */
    private Component decorate(JButton button) {
        button.setBackground(UIManager.getColor("footer.background.color"));
        button.setBorder(BorderFactory.createEmptyBorder(10, 5, 5, 5));
        return button;
    }

    public JPanel getJPanel() {
        return panel;
    }

    @Override
    public MenuContribution create() {
        // The controls are made visible before the panel is handed out as a contribution.
        showControls(true);
        return MenuExtension.MenuContribution.locateLast(
                new MenuExtension.ComponentMenuContribution(getJPanel(), "CENTER",
                        MenuExtension.MenuContribution.Restrictions.NO_RESTRICTION));
    }

    @Override
    protected JButton createPlayButton() {
        return createProgramControlButton("program_run", playIcon(), () -> {
            // When the tooltip is shown, this press does not call playButtonPushed.
            if (showPlayToolTipFilter.shouldShow()) {
                playButtonRegistration = playFromSelectionToolTip.showToolTip();
                toolTipIsShowing();
            } else {
                // The play/pause button is disabled before the listener is told, so a second press
                // cannot arrive while the press is handled.
                notifyNotShowingToolTip();
                disablePlayPauseButton();
                programControlsListener.playButtonPushed();
            }
        });
    }

    private void toolTipIsShowing() {
        SwingWorker checkToolTipShowing = new SwingWorker<String, String>() {
            @Override
            protected String doInBackground() throws Exception {
                // Checks about every millisecond, calling stateBlocked on the worker thread each
                // pass, until the user closes the tooltip.
                while (playButtonRegistration.wasClosed() == false) {
                    TimeUnit.MILLISECONDS.sleep(1);
                    stateBlocked();
                }
                return "OK";
            }

            @Override
            protected void done() {
                // done() runs on the event dispatch thread after the loop ends, restoring the
                // normal button states.
                updateButtonsState();
            }
        };
        checkToolTipShowing.execute();

        // Sent right after the worker starts, not when the tooltip closes.
        EventNotificationService.notify(ShowingToolTipListener.class,
                listener -> listener.toolTipShown());
    }

}
