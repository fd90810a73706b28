/*
 * Footer panel that shows the robot's set and actual speed and lets the user drag a new speed,
 * which is sent to the controller. Robot state arrives through updateRobotState, is compared with
 * the stored speedParams, and is drawn on the Swing event thread by updateFromParams. The drag
 * listener and the high-speed button also read speedParams. In manual high-speed mode a button,
 * once the user confirms a dialog, lets a drag raise the tool speed limit while held. Two inner
 * listeners revoke that approval after a timed period and keep the drag's maximum in step with the
 * safety setup.
 */
package com.ur.g5.polyscope;

import com.ur.g5.G5ControlsImageResource;
import com.ur.g5.G5TextResource;
import com.ur.i18n.TextResource;
import com.ur.lang.EqualsUtil;
import com.ur.log.logentry.robotmessage.SafetyModes;
import com.ur.math.Speed;
import com.ur.monitor.RobotState;
import com.ur.monitor.RobotStateListener;
import com.ur.safety.SafetyChangeListener;
import com.ur.safety.SafetySettingsLookupService;
import com.ur.safety.SafetySetup;
import com.ur.safety.generallimits.core.Limit;
import com.ur.safety.generallimits.core.SafetyLimitsComponent;
import com.ur.swing.ViewContext;
import com.ur.swing.dialog.ConfirmationDialogListener;
import com.ur.swing.dialog.ConfirmationMessage;
import com.ur.swing.extensible.Extension;
import com.ur.swing.extensible.MenuExtension;
import com.ur.swing.g3.DualValueSlider;
import com.ur.swing.units.Units;
import com.ur.swing.units.UnitsConverter;
import com.ur.util.event.EventNotificationService;
import com.ur.view.constants.dev.SafetyMode;
import com.ur.view.constants.runtime.SpeedMode;
import com.ur.view.hmc.ControllerSocketSender;

import gui.polyscope.DragValueChangeHook;
import gui.polyscope.SpeedParams;
import gui.tools.DialogCreator;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.plaf.basic.BasicSliderUI;

/**
 * The speed panel for G5 polyscope. Display the current robot speed.
 * Display the current speed and allow the user to change the running program
 * speed.
 *
 */
@Extension("Footer")
@Singleton
public class G5SpeedPanel extends JPanel implements MenuExtension, RobotStateListener {

    /**
     * Component names, each suffixed with the simple class name and applied with setName to the
     * panel, the slider and the high-speed button.
     */
    public static final String G5_SPEED_PANEL = "SpeedPanel." + G5SpeedPanel.class.getSimpleName();
    public static final String G5_SPEED_SLIDER = "speedSlider." + G5SpeedPanel.class.getSimpleName();
    public static final String G5_MANUAL_HIGH_SPEED = "manualHighSpeed." + G5SpeedPanel.class.getSimpleName();

    /**
     * Minimum gap between speed sends during a drag; the check is strictly greater-than, so
     * exactly 90 ms is not enough.
     */
    private static final int SEND_MILLIS = 90;

    private final TextResource textResource;
    private final G5TextResource g5TextResource;
    /**
     * Read only by getSpeedLimit, for the maximum tool speed.
     */
    private SafetySettingsLookupService lookupService;

    private DualValueSlider speedSlider;
    private DragValueChangeHook speedDragger;
    private JLabel currentSpeedLabel;
    private JButton manualHighspeedLabel;
    private DragValueChangeHook manualHighspeedDragger;
    /**
     * Set when the user clicks OK in the confirmation dialog and cleared on Cancel or when the
     * compliance timer fires; enableSpeedSlider touches manualHighspeedDragger only while this is
     * true.
     */
    private boolean manualHighSpeedApproved;

    /**
     * Time of the last speed send in milliseconds; setting it to 0 makes the next throttle check
     * pass, because the elapsed time is then the whole clock value.
     */
    private long speedChangeTime;
    /**
     * Latest robot-state snapshot, replaced in updateRobotState; the drag's change test and the
     * button's mode check read it.
     */
    private SpeedParams speedParams = new SpeedParams();
    /**
     * Keeps a second confirmation dialog from opening while one is still showing.
     */
    private boolean isShowingManualHighSpeedConfirmationDialog;
    private final DialogCreator dialogCreator;
    /**
     * convertFrom gives the integer mm/s values shown and dragged, and convertTo turns them back
     * before they are sent.
     */
    private UnitsConverter speedDraggerUnitsConverter = Units.getMmPerSecondConverter();

    @Inject
    public G5SpeedPanel(ViewContext viewContext, SafetySettingsLookupService lookupService, DialogCreator dialogCreator) {
        textResource = viewContext.getTextResource(TextResource.class);
        g5TextResource = viewContext.getTextResource(G5TextResource.class);
        this.lookupService = lookupService;
        this.dialogCreator = dialogCreator;
        initComponents();
        setComponentNames();
        EventNotificationService.register(this, RobotStateListener.class, new ManualHighSpeedIso10218Compliance());
        EventNotificationService.register(this, RobotStateListener.class, this);
        EventNotificationService.register(this, SafetyChangeListener.class, new SpeedLimitMaxUpdater());
    }

    /**
     * Enabling leaves the high-speed dragger disabled unless approval was given; disabling while
     * approved also aborts a high-speed drag in progress.
     */
    public void enableSpeedSlider(boolean enableSpeedSlider) {
        speedSlider.setEnabled(enableSpeedSlider);
        speedDragger.setEnabled(enableSpeedSlider);
        manualHighspeedLabel.setEnabled(enableSpeedSlider);
        if(manualHighSpeedApproved) {
            manualHighspeedDragger.setEnabled(enableSpeedSlider);
        }
        if(manualHighSpeedApproved && !enableSpeedSlider) {
            manualHighspeedDragger.abortDrag();
        }
    }

    /**
     * Sends the slider maximum (100) as a fraction and stamps the send time, so drag sends in the
     * next SEND_MILLIS are held back.
     */
    public void setFullSpeed() {
        ControllerSocketSender.sendSetSpeed(SpeedParams.fromDisplaySpeedFraction(speedSlider.getMaximum()));
        speedChangeTime = System.currentTimeMillis();
    }

    public MenuExtension.MenuContribution create() {
        return new ComponentMenuContribution(this, "CENTER", MenuExtension.MenuContribution.Restrictions.NO_RESTRICTION);
    }

    private String createSpeedLimitLabelText(int speed) {
        return speed + Units.getText().unitMmS();
    }

    /**
     * The slider must exist before its dragger, which reads its range and value, and the button
     * before its dragger; the draggers attach to those widgets and are not laid out themselves.
     */
    private void initComponents() {
        initSpeedSlider();
        initSpeedLabel();
        initSpeedDragger();
        initManualHighspeedLabel();
        initManualHighspeedDragger();
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        add(initSpeedStringLabel());
        add(speedSlider);
        add(currentSpeedLabel);
        add(manualHighspeedLabel);
        add(Box.createHorizontalStrut(30));
    }

    private JLabel initSpeedStringLabel() {
        JLabel speedStringLabel = new JLabel(textResource.Speed());
        speedStringLabel.setForeground(UIManager.getColor("Footer.foreground"));
        speedStringLabel.setAlignmentY(.5f);
        return speedStringLabel;
    }

    private void initSpeedSlider() {
        speedSlider = new DualValueSlider();
        // Range of the displayed percent; 2 is the lowest speed the slider shows.
        speedSlider.setMinimum(2);
        speedSlider.setMaximum(100);
        speedSlider.setBackground(UIManager.getColor("Footer.background"));
        speedSlider.setName(G5_SPEED_SLIDER);
        speedSlider.setAlignmentY(.5f);
        // Changes are meant to come only through speedDragger, so the slider's own click-and-drag
        // handling is removed.
        removeLnFMouseListeners(speedSlider);
    }

    /**
     * Removes only the first TrackListener found in each of the two listener lists.
     */
    private void removeLnFMouseListeners(JSlider slider) {
        for (MouseListener ml : slider.getMouseListeners()) {
            if (ml instanceof BasicSliderUI.TrackListener) {
                slider.removeMouseListener(ml);
                break;
            }
        }
        for (MouseMotionListener mml : slider.getMouseMotionListeners()) {
            if (mml instanceof BasicSliderUI.TrackListener) {
                slider.removeMouseMotionListener(mml);
                break;
            }
        }
    }

    private void initSpeedLabel() {
        currentSpeedLabel = new JLabel();
        currentSpeedLabel.setForeground(UIManager.getColor("Footer.foreground"));
        currentSpeedLabel.setAlignmentY(.5f);
        // Width fixed to the widest expected text, "100% (99%)", so the layout does not shift as
        // the text changes.
        currentSpeedLabel.setPreferredSize(new Dimension(SwingUtilities.computeStringWidth(currentSpeedLabel.getFontMetrics(currentSpeedLabel.getFont()),"100% (99%)"), 15));
    }

    private void initSpeedDragger() {
        // Range taken from the slider; the supplier lets the dragger read the slider's current
        // value.
        speedDragger = new DragValueChangeHook(speedSlider,
                   0, speedSlider.getMinimum(), speedSlider.getMaximum(), () -> speedSlider.getValue(), textResource);
        speedDragger.addDragChangeListener(new DragValueChangeHook.DragValueListener() {
            @Override
            public void dragStarted(ChangeEvent event) {
                performDragEvent();
            }

            @Override
            public void dragEnded(ChangeEvent event) {
                // The released value is not held back by the throttle.
                speedChangeTime = 0;
                performDragEvent();
            }

            @Override
            public void dragChange(ChangeEvent changeEvent) {
                performDragEvent();
            }

            private void performDragEvent() {
                // Values of 0 or below are ignored.
                int newSpeed = speedDragger.getValue();
                if (newSpeed > 0) {
                    // Converts the displayed percent back to the fraction the controller takes.
                    double newSpeedFraction = SpeedParams.fromDisplaySpeedFraction(newSpeed);
                    // Sends only when the value differs from the last speed reported by the robot
                    // state by more than 0.01, and at least SEND_MILLIS have passed since the last
                    // send, or at the drag's end. Otherwise the value is dropped, not queued.
                    if (speedFractionChanged(newSpeedFraction) && notifyController()) {
                        ControllerSocketSender.sendSetSpeed(newSpeedFraction);
                        speedChangeTime = System.currentTimeMillis();
                    }
                }
            }

            // For example, a last send at t=1000 blocks a call at t=1090 (90 is not > 90) and
            // allows one at t=1091.
            private boolean notifyController() {
                return System.currentTimeMillis() - speedChangeTime > SEND_MILLIS;
            }

            // Compares with the fraction last reported by the robot, not the last value sent; a
            // difference of 0.01 or less counts as equal.
            private boolean speedFractionChanged(double newSpeedFraction) {
                return !EqualsUtil.equals(newSpeedFraction, speedParams.speedFraction, 0.01);
            }
        });
        speedDragger.setTitle(g5TextResource.speedScale());
        // MessageFormat pattern; the drag value fills {0}.
        speedDragger.setValueMessageFormatString("{0}%");
    }

    private void initManualHighspeedLabel() {
        // The starting text is the converted 0.25 base limit, the value resetSpeed also restores.
        manualHighspeedLabel = new JButton(createSpeedLimitLabelText((int) speedDraggerUnitsConverter.convertFrom(0.25)));
        manualHighspeedLabel.setFocusPainted(false);
        manualHighspeedLabel.setForeground(UIManager.getColor("Header.foreground"));
        manualHighspeedLabel.setBackground(UIManager.getColor("Header.background"));
        manualHighspeedLabel.setBorder(BorderFactory.createEmptyBorder());
        manualHighspeedLabel.setPreferredSize(new Dimension(96,48));
        manualHighspeedLabel.setIcon(G5ControlsImageResource.manualHighspeedYellow());
        manualHighspeedLabel.setHorizontalAlignment(SwingConstants.CENTER);
        manualHighspeedLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        manualHighspeedLabel.setVerticalTextPosition(SwingConstants.BOTTOM);
        manualHighspeedLabel.setName(G5_MANUAL_HIGH_SPEED);
        manualHighspeedLabel.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent mouseEvent) {
                // Asks only when enabled and the robot reports MANUAL_HIGH_SPEED;
                // askManualHighSpeedApproval then skips if already approved or a dialog is open.
                if(manualHighspeedLabel.isEnabled() && speedParams.speedMode == SpeedMode.MANUAL_HIGH_SPEED) {
                    askManualHighSpeedApproval();
                }
            }
        });
    }

    private void initManualHighspeedDragger() {
        // Drag range runs from the converted 0.25 base up to the configured maximum tool speed; it
        // starts disabled until approval.
        manualHighspeedDragger = new DragValueChangeHook(manualHighspeedLabel,
                0,
                (int) speedDraggerUnitsConverter.convertFrom(0.25),
                (int) speedDraggerUnitsConverter.convertFrom(getSpeedLimit()),
                textResource);
        manualHighspeedDragger.addDragChangeListener(new ManualHighspeedDragValueListener());
        manualHighspeedDragger.setTitle(g5TextResource.speedLimit());
        manualHighspeedDragger.setValueMessageFormatString("{0}" + Units.getText().unitMmS());
        manualHighspeedDragger.setEnabled(false);
    }

    private void setComponentNames() {
        setName(G5_SPEED_PANEL);
    }

    private ConfirmationMessage createApproveManualHighSpeedMessage() {
        // Body text is empty because the warning panel supplies the explanation.
        return new ConfirmationMessage(g5TextResource.manualHighSpeedConfirmationTitle(),
                "",
                textResource.OK(),
                textResource.Cancel());
    }

    private ManualHighspeedWarningPanel createManualHighspeedWarningPanel() {
        String topText = g5TextResource.manualHighSpeedConfirmationExplanation();
        String bottomText = g5TextResource.manualHighSpeedConfirmationWarning();
        Icon icon = G5ControlsImageResource.manualHighspeedSlide();
        return new ManualHighspeedWarningPanel(topText, bottomText, icon);
    }

    private void askManualHighSpeedApproval() {
        if(isManualHighSpeedUnapprovedAndConfirmationDialogNotShowing()) {
            // Set before the dialog is shown so repeated presses open no second dialog; both
            // callbacks clear it.
            isShowingManualHighSpeedConfirmationDialog = true;
            dialogCreator.showConfirmationDialogWithCustomMessagePanel(createApproveManualHighSpeedMessage(),
                    createManualHighspeedWarningPanel(),
                    new ConfirmationDialogListener() {
                @Override
                public void onOkClicked() {
                    isShowingManualHighSpeedConfirmationDialog = false;
                    allowManualHighSpeed();
                }

                @Override
                public void onCancelClicked() {
                    isShowingManualHighSpeedConfirmationDialog = false;
                    disallowManualHighSpeed();
                }
            });
        }
    }

    private void allowManualHighSpeed() {
        manualHighspeedLabel.setIcon(G5ControlsImageResource.manualHighspeed());
        manualHighSpeedApproved = true;
        manualHighspeedDragger.setEnabled(true);
    }

    /**
     * Called on Cancel and by the compliance timer; it restores the yellow icon and blocks further
     * high-speed drags.
     */
    private void disallowManualHighSpeed() {
        manualHighspeedLabel.setIcon(G5ControlsImageResource.manualHighspeedYellow());
        manualHighSpeedApproved = false;
        manualHighspeedDragger.setEnabled(false);
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    private boolean isManualHighSpeedUnapprovedAndConfirmationDialogNotShowing() {
        return !manualHighSpeedApproved && !isShowingManualHighSpeedConfirmationDialog;
    }

    /**
     * Uses the normal value of the configured maximum tool speed limit, in the units that
     * convertFrom takes.
     */
    private double getSpeedLimit() {
        SafetyLimitsComponent component = lookupService.getSafetyComponent(SafetyLimitsComponent.class);
        Limit<Speed> maximumToolSpeed = component.getMaximumToolSpeed();
        return maximumToolSpeed.getNormalValue().asDouble();
    }

    @Override
    public void updateRobotState(RobotState robotState) {
        SpeedParams newSpeedParams = new SpeedParams(robotState.speedFraction, robotState.speedScaling,
                robotState.speedFractionLimit, robotState.programPaused, robotState.programRunning,
                robotState.masterSafetyState, robotState.speedMode);

        // The snapshot is replaced and a redraw queued only when it differs beyond the epsilon;
        // the runnable reads the field when it runs, so it draws whatever snapshot is current
        // then.
        if( speedParams == null || !speedParams.epsilonEquals(newSpeedParams)) {
            speedParams = newSpeedParams;
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    updateFromParams(speedParams);
                }
            });
        }
    }

    void updateFromParams(SpeedParams speedParams) {
        // The slider thumb shows the requested speed, and the indicator shows the actual speed.
        speedSlider.setValue(SpeedParams.toDisplaySpeedFraction(speedParams.speedFraction));
        speedSlider.setIndicatorValue(speedParams.getActualSpeedPercent());
        String actualAndDesiredSpeedText = speedParams.getActualAndDesiredSpeedText();
        currentSpeedLabel.setText(actualAndDesiredSpeedText);
        // The same text appears in the label and in the dragger's popup.
        speedDragger.setAmountText(actualAndDesiredSpeedText);
        // The high-speed button is visible only in MANUAL_HIGH_SPEED mode.
        manualHighspeedLabel.setVisible(speedParams.speedMode == SpeedMode.MANUAL_HIGH_SPEED);
    }

    /**
     * Package-private accessors that hand the widgets to code in this package.
     */
    DualValueSlider getSpeedSlider() {
        return speedSlider;
    }

    JLabel getCurrentSpeedLabel() {
        return currentSpeedLabel;
    }

    JButton getManualHighspeedLabel() {
        return manualHighspeedLabel;
    }

    DragValueChangeHook getSpeedDragger() {
        return speedDragger;
    }

    /**
     * While a high-speed drag is held, a repeating 100 ms timer sends the drag value as the speed
     * limit; on release the limit goes back to the converted 0.25 base, so a raised limit lasts
     * only as long as the drag.
     */
    private class ManualHighspeedDragValueListener extends DragValueChangeHook.DragValueAdapter implements ActionListener {

        private Timer timer;
        private DragValueChangeHook speedLimitDragger;

        @Override
        public void dragStarted(ChangeEvent event) {
            // Kept so that each timer tick can read the drag's current value.
            speedLimitDragger = (DragValueChangeHook) event.getSource();
            startTimer();
        }

        @Override
        public void dragEnded(ChangeEvent event) {
            stopTimer();
            resetSpeed();
        }

        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            // Each tick sends the value again, even when it has not changed.
            int speed = speedLimitDragger.getValue();
            updateSpeed(speed);
        }

        private void resetSpeed() {
            int speed = (int) speedDraggerUnitsConverter.convertFrom(.25);
            updateSpeed(speed);
        }

        private void updateSpeed(int speed) {
            // Sends the limit in controller units and shows the mm/s value on the button.
            ControllerSocketSender.sendSetSpeedLimit(speedDraggerUnitsConverter.convertTo(speed));
            manualHighspeedLabel.setText(createSpeedLimitLabelText(speed));
        }

        private void startTimer() {
            // Stops any earlier timer so that a repeated dragStarted never leaves two timers
            // running.
            stopTimer();
            timer = new Timer(100, this);
            timer.setRepeats(true);
            timer.start();
        }

        private void stopTimer() {
            if (timer != null) {
                timer.stop();
                timer = null;
            }
        }
    }

    /**
     * A one-shot 300000 ms (5 × 60 × 1000) timer revokes high-speed approval. It restarts when the
     * master safety state enters a safety stop and stops when the state leaves one, so approval
     * lapses after five minutes in a stop.
     */
    private class ManualHighSpeedIso10218Compliance implements RobotStateListener {

        private Timer timer;
        private SafetyMode lastHandledState = SafetyMode.UNDEFINED_SAFETY_MODE;

        ManualHighSpeedIso10218Compliance() {
            int fiveMinutesInMs = 300000;
            timer = new Timer(fiveMinutesInMs, new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    disallowManualHighSpeed();
                }
            });
            timer.setRepeats(false);
        }

        @Override
        public void updateRobotState(RobotState robotState) {
            // Acts only when the master safety state changes.
            if (lastHandledState != robotState.masterSafetyState) {
                // Both helpers test isSafetyStop: this one the previous state, the other one the
                // new state. If the state moves between two stop modes, this branch wins and the
                // timer stops.
                if (threePositionEnablementDevicePressed()) {
                    timer.stop();
                } else if (threePositionEnablementDeviceReleased(robotState.masterSafetyState)) {
                    timer.restart();
                }
                lastHandledState = robotState.masterSafetyState;
            }
        }

        private boolean threePositionEnablementDevicePressed() {
            return SafetyModes.isSafetyStop(lastHandledState);
        }

        private boolean threePositionEnablementDeviceReleased(SafetyMode newSafetyMode) {
            return SafetyModes.isSafetyStop(newSafetyMode);
        }
    }

    /**
     * When the controller confirms a safety setup, this reads the maximum tool speed again and
     * updates the high-speed dragger's upper bound.
     */
    private class SpeedLimitMaxUpdater extends SafetyChangeListener.Template {
        @Override
        public void safetyOnControllerConfirmed(SafetySetup setup) {
            manualHighspeedDragger.setMax((int)speedDraggerUnitsConverter.convertFrom(getSpeedLimit()));
        }
    }

}
