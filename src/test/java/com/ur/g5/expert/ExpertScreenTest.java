/*
 * Drives the expert screen on a started program. A long press on the header's Run button asks for
 * the hard-coded password, and the right one opens the expert tab with robot mode change messages
 * vetoed. Its sidebar switches cards and accepts contributed ones, and both the back button and
 * the file editor's Exit return to the run screen and lift the veto. Password dialogs are answered
 * from another thread while the Swing thread is blocked in them.
 */
package com.ur.g5.expert;

import static com.ur.g5.TestProgram.answerNextDialog;
import static com.ur.g5.TestProgram.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ur.g5.G5TextResource;
import com.ur.g5.TestProgram;
import com.ur.g5.action.NavigateBackAction;
import com.ur.g5.polyscope.HeaderMenu;
import com.ur.i18n.TextResource;
import com.ur.injection.Builder;
import com.ur.polyscope.security.PasswordManager;
import com.ur.polyscope.viewfacade.monitor.veto.RobotModeChangeMessages;
import com.ur.polyscope.viewfacade.monitor.veto.VetoListener.VetoType;
import com.ur.swing.HostCard;
import com.ur.swing.ShowScreenActionImpl;
import com.ur.swing.extensible.MenuExtension.MenuContribution;
import com.ur.util.swing.HTML;
import com.ur.view.action.ShowExpertScreenAction;

import gui.main.MainPanel;
import gui.polyscope.CalibrationModeService;
import gui.polyscope.CalibrationModeService.CalibrationMode;
import gui.polyscope.RunTab;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ExpertScreenTest {

    @Test
    public void theRunButtonsHiddenPressOpensTheExpertScreenAfterTheHardcodedPasswordAndExitGoesBack() throws Exception {
        Builder builder = TestProgram.start();
        MainPanel mainPanel = builder.get(MainPanel.class);
        ExpertTab expertTab = builder.get(ExpertTab.class);
        CalibrationModeService calibration = builder.get(CalibrationModeService.class);
        RobotModeChangeMessages messages = builder.get(RobotModeChangeMessages.class);
        TextResource text = builder.get(TextResource.class);
        // The Run button is found in the header menu by its translated label.
        AbstractButton runButton = find(builder.get(HeaderMenu.class), AbstractButton.class, button -> text.tabRun().equals(button.getText()));
        PasswordManager passwords = builder.get(PasswordManager.class);
        // The finally block below sets it back to empty, so the changed password does not outlive
        // the test.
        passwords.setPassword(PasswordManager.Lock.HARDCODED, "expert");
        try {
            SwingUtilities.invokeAndWait(() -> {
                mainPanel.resetAll();
                mainPanel.switchTo(RunTab.class);
            });
            // The wrong password leaves the run screen in place.
            holdPress(runButton, answerNextDialog("wrong", 0));
            assertEquals(RunTab.class, mainPanel.getCurrentCard().getClass());

            holdPress(runButton, answerNextDialog("expert", 0));
            assertEquals(ExpertTab.class, mainPanel.getCurrentCard().getClass());
            // Opened without a selected action, the screen stays out of calibration.
            assertEquals(CalibrationMode.NO_CALIBRATION_MODE, calibration.getMode());
            assertTrue(messages.isVetoed(VetoType.ROBOTMODE_CHANGE_MESSAGES));

            // The sidebar's Joint zeroing button shows the zeroing card; a contributed card joins the sidebar too.
            SwingUtilities.invokeAndWait(() -> click(expertTab, builder.get(G5TextResource.class).jointZeroing()));
            // The panel is looked up by type alone; the predicate accepts any.
            assertTrue(find(expertTab, JointZeroingPanel.class, panel -> true).isVisible());
            HostCard contributed = new HostCard("Contributed");
            // The cardPanel value names the card to show and NAME becomes the sidebar button's
            // text, which click then finds.
            ShowScreenActionImpl contribution = new ShowScreenActionImpl(HostCard.class, null);
            contribution.putValue(Action.NAME, "Contributed");
            contribution.putValue("cardPanel", contributed);
            SwingUtilities.invokeAndWait(() -> {
                expertTab.addMenuItem(new MenuContribution(contribution));
                click(expertTab, "Contributed");
            });
            assertTrue(contributed.isVisible());

            // The back button is picked by its action's type, not its text.
            SwingUtilities.invokeAndWait(() -> find(expertTab, AbstractButton.class, button -> button.getAction() instanceof NavigateBackAction).doClick());
            assertEquals(RunTab.class, mainPanel.getCurrentCard().getClass());
            assertFalse(messages.isVetoed(VetoType.ROBOTMODE_CHANGE_MESSAGES));

            // A selected action opens the screen in calibration mode.
            Action kinematics = builder.get(ShowExpertScreenAction.class);
            kinematics.putValue(Action.SELECTED_KEY, true);
            // The answerer starts first and the action is queued with invokeLater, because the
            // password dialog blocks the Swing thread's call until it is answered.
            CompletableFuture<Object> login = answerNextDialog("expert", 0);
            SwingUtilities.invokeLater(() -> kinematics.actionPerformed(null));
            login.get(10, TimeUnit.SECONDS);
            // An empty task run and waited for lets the events queued after the dialog closed
            // finish before the check.
            SwingUtilities.invokeAndWait(() -> { });
            assertEquals(CalibrationMode.CALIBRATION_MODE, calibration.getMode());

            // The file editor's Exit leaves the screen too, and the veto goes with it.
            assertTrue(messages.isVetoed(VetoType.ROBOTMODE_CHANGE_MESSAGES));
            SwingUtilities.invokeAndWait(() -> {
                click(expertTab, text.fileEditor());
                // The Exit button's text is HTML-wrapped, so it is matched through the same HTML
                // helper.
                click(expertTab, HTML.html(text.Exit()));
            });
            assertEquals(RunTab.class, mainPanel.getCurrentCard().getClass());
            assertFalse(messages.isVetoed(VetoType.ROBOTMODE_CHANGE_MESSAGES));
        } finally {
            passwords.setPassword(PasswordManager.Lock.HARDCODED, "");
        }
    }

    /**
     * Holds the button down for longer than a hidden press takes, and waits for the dialog it opens to be answered.
     */
    private static void holdPress(AbstractButton button, CompletableFuture<Object> dialog) throws Exception {
        SwingUtilities.invokeLater(() -> {
            // The press carries time 0 and the release time 2000, so the hold measured from the
            // event times is two seconds however fast the events are sent.
            button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 1, 1, 1, false, MouseEvent.BUTTON1));
            button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_RELEASED, 2000, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
        });
        // Fails with a TimeoutException if no dialog is answered within 10 seconds.
        dialog.get(10, TimeUnit.SECONDS);
        SwingUtilities.invokeAndWait(() -> { });
    }

    private static void click(Container container, String text) {
        // Throws NullPointerException when no button carries the text, because find then returns
        // null.
        find(container, AbstractButton.class, button -> text.equals(button.getText())).doClick();
    }


}
