/*
 * Tests switching the operational mode through the profile actions and the header's mode button.
 * Covered are the password needed to return to manual, the refusal when another source holds the
 * mode, the balloons attached to the button, and the button's popup and visibility for modes from
 * the safety I/O, from no source, and under remote control. Each test starts its own program. A
 * dialog answer is set up with answerNextDialog before the action that opens the dialog, and its
 * future is waited on for up to ten seconds.
 */
package com.ur.g5.polyscope;

import static com.ur.g5.TestProgram.answerNextDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ur.g5.G5MenuImageResource;
import com.ur.g5.G5TextResource;
import com.ur.g5.TestProgram;
import com.ur.injection.Builder;
import com.ur.polyscope.safety.remotecontrol.RemoteControl;
import com.ur.polyscope.safety.remotecontrol.ui.OperationalModeTooltip;
import com.ur.polyscope.security.OperationalModeSource;
import com.ur.polyscope.security.PasswordManager;
import com.ur.polyscope.security.UserAccessControl;
import com.ur.view.constants.dev.OperationalMode;

import gui.main.MainPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import net.java.balloontip.BalloonTip;

import org.junit.Test;

public class SwitchOperationalModeTest {

    @Test
    public void automaticThenManualAfterTheRightPasswordAndTheHeaderButtonFollows() throws Exception {
        Builder builder = TestProgram.start();
        UserAccessControl access = builder.get(UserAccessControl.class);
        G5TextResource text = builder.get(G5TextResource.class);
        JButton button = modeButton(builder);
        PasswordManager passwords = builder.get(PasswordManager.class);
        // With a general password set, returning to manual has to ask for it.
        passwords.setPassword(PasswordManager.Lock.GENERAL, "1234");
        try {
            builder.get(SwitchToAutomaticProfileAction.class).actionPerformed(null);
            assertEquals(OperationalMode.AUTOMATIC, access.getCurrentOperationalMode());
            // A switch made through the profile action is recorded with the SAFETY_UI source.
            assertEquals(OperationalModeSource.SAFETY_UI, access.getCurrentOperationalModeSource());
            // Lets the header's queued update run before its text and icon are read.
            SwingUtilities.invokeAndWait(() -> { });
            assertEquals(text.operationalMode(OperationalMode.AUTOMATIC), button.getText());
            assertSame(G5MenuImageResource.automaticLarge(), button.getIcon());

            // The wrong password is answered with option 0. The mode must stay automatic
            // afterwards.
            Future<Object> wrong = answerNextDialog("4321", 0);
            builder.get(SwitchToManualProfileAction.class).actionPerformed(null);
            wrong.get(10, TimeUnit.SECONDS);
            assertEquals(OperationalMode.AUTOMATIC, access.getCurrentOperationalMode());

            Future<Object> right = answerNextDialog("1234", 0);
            builder.get(SwitchToManualProfileAction.class).actionPerformed(null);
            right.get(10, TimeUnit.SECONDS);
            assertEquals(OperationalMode.MANUAL, access.getCurrentOperationalMode());
            SwingUtilities.invokeAndWait(() -> { });
            assertEquals(text.operationalMode(OperationalMode.MANUAL), button.getText());
            assertSame(G5MenuImageResource.manualLarge(), button.getIcon());
        } finally {
            passwords.setPassword(PasswordManager.Lock.GENERAL, "");
        }
    }

    @Test
    public void aModeHeldByAnotherSourceIsNotChangedAndTheDialogNamesTheSource() throws Exception {
        Builder builder = TestProgram.start();
        UserAccessControl access = builder.get(UserAccessControl.class);
        G5TextResource text = builder.get(G5TextResource.class);
        // The dashboard server now holds the mode, so a change from the UI should be refused.
        access.setOperationalMode(OperationalModeSource.DASHBOARD_SERVER, OperationalMode.MANUAL);

        Future<Object> dialog = answerNextDialog(null, 0);
        builder.get(SwitchToAutomaticProfileAction.class).actionPerformed(null);
        // The future yields the dialog's message, which has to name the dashboard server as the
        // source that holds the mode.
        assertEquals(text.UnableToChangeOperationalMode(text.OperationalModeSourceDashboardServer()), dialog.get(10, TimeUnit.SECONDS));
        assertEquals(OperationalMode.MANUAL, access.getCurrentOperationalMode());
        assertEquals(OperationalModeSource.DASHBOARD_SERVER, access.getCurrentOperationalModeSource());
    }

    @Test
    public void theGeneralLockAndTheBoundOperationalModeTooltipShowOnTheHeaderButton() throws Exception {
        Builder builder = TestProgram.start();
        G5TextResource text = builder.get(G5TextResource.class);
        JButton button = modeButton(builder);
        JFrame frame = new JFrame();
        SwingUtilities.invokeAndWait(() -> {
            // The header is put in a visible frame so its balloons are added to the frame's
            // layered pane, where the loop below looks for them.
            frame.add(builder.get(HeaderMenu.class));
            frame.pack();
            frame.setVisible(true);
        });
        PasswordManager passwords = builder.get(PasswordManager.class);
        try {
            passwords.setPassword(PasswordManager.Lock.GENERAL, "1234");
            // A second balloon, bound to the same button, alongside the password's.
            SwingUtilities.invokeAndWait(() -> builder.get(OperationalModeTooltip.class).showTooltip("Held by remote control"));

            // HeaderMenu builds its status buttons again for each contribution; the password's balloon shows once all
            // the same.
            List<String> shown = new ArrayList<>();
            // Only direct children of the layered pane are checked. Every visible balloon must be
            // attached to the mode button.
            for (Component each : frame.getLayeredPane().getComponents()) {
                if (each instanceof BalloonTip && each.isVisible()) {
                    assertSame(button, ((BalloonTip) each).getAttachedComponent());
                    shown.add(((JLabel) ((BalloonTip) each).getContents()).getText());
                }
            }
            // Exactly two balloons are expected: one for the password and one for the tooltip. The
            // texts are shown if the count is wrong.
            assertEquals(shown.toString(), 2, shown.size());
            // Checked against the joined texts, so the password message may be part of a longer
            // balloon text.
            assertTrue(shown.toString(), shown.toString().contains(text.operationalModePasswordSet()));
            assertTrue(shown.toString(), shown.contains("Held by remote control"));
        } finally {
            passwords.setPassword(PasswordManager.Lock.GENERAL, "");
            SwingUtilities.invokeAndWait(frame::dispose);
        }
    }

    @Test
    public void theHeaderFollowsAModeFromTheSafetyIoOrFromNoSourceAndRemoteControl() throws Exception {
        Builder builder = TestProgram.start();
        UserAccessControl access = builder.get(UserAccessControl.class);
        RemoteControl remoteControl = builder.get(RemoteControl.class);
        G5TextResource text = builder.get(G5TextResource.class);
        JButton button = modeButton(builder);
        // The manual action's name is the text its popup item shows.
        Object toManual = builder.get(SwitchToManualProfileAction.class).getValue(Action.NAME);
        JFrame frame = new JFrame();
        SwingUtilities.invokeAndWait(() -> {
            builder.get(MainPanel.class).resetAll();
            frame.add(builder.get(HeaderMenu.class));
            frame.pack();
            frame.setVisible(true);
        });
        try {
            // With the safety I/O holding automatic mode, the popup offers only the switch to
            // manual.
            access.setOperationalMode(OperationalModeSource.SAFETY_IO, OperationalMode.AUTOMATIC);
            assertEquals(List.of(toManual), popupItems(button));
            assertEquals(text.operationalMode(OperationalMode.AUTOMATIC), button.getText());
            remoteControl.setRemoteControl(true);
            // Under remote control the popup shows no items.
            assertEquals(List.of(), popupItems(button));
            remoteControl.setRemoteControl(false);
            access.setOperationalMode(OperationalModeSource.NONE, OperationalMode.AUTOMATIC);
            SwingUtilities.invokeAndWait(() -> { });
            // With no source for the mode, the header hides the button.
            assertFalse(button.isVisible());
        } finally {
            SwingUtilities.invokeAndWait(frame::dispose);
        }
    }

    /**
     * Opens and closes the button's popup with a click each, and gives the texts of the popup's items that show.
     */
    private static List<Object> popupItems(JButton button) throws Exception {
        List<Object> items = new ArrayList<>();
        // The first click opens the popup. The second invokeAndWait runs after it is shown, so the
        // first element of the selected menu path is the open popup, whose visible children are
        // read as menu items.
        SwingUtilities.invokeAndWait(() -> button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)));
        SwingUtilities.invokeAndWait(() -> {
            for (Component each : ((Container) MenuSelectionManager.defaultManager().getSelectedPath()[0]).getComponents()) {
                if (each.isVisible()) {
                    items.add(((JMenuItem) each).getText());
                }
            }
            // A second click on the button closes the popup before the texts are returned.
            button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
        });
        return items;
    }

    /**
     * The header's operational-mode button, found by the name of the mode that a new program starts in.
     */
    private static JButton modeButton(Builder builder) {
        // The button is found by its manual label, so this has to be called while the mode is
        // still manual. Only the header's direct children are searched.
        String manual = builder.get(G5TextResource.class).operationalMode(OperationalMode.MANUAL);
        for (Component each : builder.get(HeaderMenu.class).getComponents()) {
            if (each instanceof JButton && manual.equals(((JButton) each).getText())) {
                return (JButton) each;
            }
        }
        throw new AssertionError("No operational-mode button in the header");
    }

}
