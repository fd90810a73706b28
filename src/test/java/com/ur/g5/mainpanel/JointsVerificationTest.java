/*
 * Checks the joints verification step of robot initialization. The jump action shows
 * G5JointsVerificationPanel and vetoes robot mode change messages. Its OK button asks for
 * confirmation: "no" keeps the panel open and sends nothing, while "yes" sends "save joint ids",
 * returns to the initialization panel and lifts the veto. The failure button sends "power off".
 * Sent commands are read as lines of the controller log file.
 */
package com.ur.g5.mainpanel;

import static com.ur.g5.TestProgram.answerNextDialog;
import static com.ur.g5.TestProgram.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ur.g5.G5TextResource;
import com.ur.g5.TestProgram;
import com.ur.injection.Builder;
import com.ur.polyscope.controllerinterface.ControllerLog;
import com.ur.polyscope.initializerobot.RobotInitializationService;
import com.ur.polyscope.oldinitializerobot.InitializeRobotPresenter.UserAction;
import com.ur.polyscope.oldinitializerobot.RobotInitializationPanel;
import com.ur.polyscope.viewfacade.monitor.veto.RobotModeChangeMessages;
import com.ur.polyscope.viewfacade.monitor.veto.VetoListener.VetoType;

import gui.main.MainPanel;

import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class JointsVerificationTest {

    @Test
    public void theJumpShowsTheVerificationPanelWhoseOkSavesTheJointIdsAndCancelPowersOff() throws Exception {
        Builder builder = TestProgram.start();
        MainPanel mainPanel = builder.get(MainPanel.class);
        G5TextResource text = builder.get(G5TextResource.class);
        RobotModeChangeMessages messages = builder.get(RobotModeChangeMessages.class);
        SwingUtilities.invokeAndWait(() -> {
            // The main panel is reset and the initialization panel shown, so the jump starts from
            // it.
            mainPanel.resetAll();
            mainPanel.switchTo(RobotInitializationPanel.class);
        });

        jump(builder);
        assertEquals(G5JointsVerificationPanel.class, mainPanel.getCurrentCard().getClass());
        assertTrue(messages.isVetoed(VetoType.ROBOTMODE_CHANGE_MESSAGES));
        // No keeps the panel open and sends nothing.
        int sent = sent().size();
        press(mainPanel, text.jointsOk(), 1);
        // The log's line count is unchanged, so "no" sent no command.
        assertEquals(sent, sent().size());
        assertEquals(G5JointsVerificationPanel.class, mainPanel.getCurrentCard().getClass());

        press(mainPanel, text.jointsOk(), 0);
        // The last logged line is the command that "yes" sent.
        assertEquals("save joint ids", sent().get(sent().size() - 1));
        assertEquals(RobotInitializationPanel.class, mainPanel.getCurrentCard().getClass());
        assertFalse(messages.isVetoed(VetoType.ROBOTMODE_CHANGE_MESSAGES));

        jump(builder);
        // The failure button asks nothing here and is clicked directly.
        SwingUtilities.invokeAndWait(() -> find(mainPanel, AbstractButton.class, button -> text.jointsFailed().equals(button.getText())).doClick());
        assertEquals("power off", sent().get(sent().size() - 1));
        assertEquals(RobotInitializationPanel.class, mainPanel.getCurrentCard().getClass());
    }

    private static void jump(Builder builder) throws Exception {
        SwingUtilities.invokeAndWait(() -> builder.get(RobotInitializationService.class).doAction(UserAction.ACTION_JUMP_TO_VALIDATE_JOINTS_TAB));
    }

    /**
     * Presses the button and answers the confirmation that it asks with the option (0: yes, 1: no).
     */
    private static void press(MainPanel mainPanel, String text, int option) throws Exception {
        // The answer is armed before the click, because the confirmation appears during it.
        CompletableFuture<Object> confirmation = answerNextDialog(null, option);
        AbstractButton button = find(mainPanel, AbstractButton.class, each -> text.equals(each.getText()));
        // invokeLater keeps the test thread free while the confirmation is showing, and the future
        // tells when it has been answered, within ten seconds.
        SwingUtilities.invokeLater(button::doClick);
        confirmation.get(10, TimeUnit.SECONDS);
        // Waits for the event work that follows the answer, such as the panel switch, before the
        // caller asserts.
        SwingUtilities.invokeAndWait(() -> { });
    }

    private static List<String> sent() throws Exception {
        // Before any command has been sent there is no log file, which counts as an empty list.
        return ControllerLog.file().isFile() ? Files.readAllLines(ControllerLog.file().toPath()) : List.of();
    }
}
