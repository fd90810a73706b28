/*
 * Checks the freedrive hint, a balloon tip over the header menu that shows when the enabling
 * device goes from released to pressed. The hint ends either by a press on its "do not show again"
 * label or by the device reaching CLICKED_AND_PRESSED. Both turn the saved setting off, after
 * which further presses show nothing. The setting is turned on before the program starts and again
 * after the class, and the frame holding the header is shared by the test.
 */
package com.ur.g5.polyscope;

import static com.ur.g5.polyscope.SpeedSliderTest.components;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ur.g5.G5TextResource;
import com.ur.g5.TestProgram;
import com.ur.injection.Builder;
import com.ur.monitor.StandInRobot;
import com.ur.polyscope.controllerinterface.AdditionalInfo;
import com.ur.util.swing.HTML;
import com.ur.view.constants.dev.TPButtonState;
import com.ur.view.constants.dev.TPType;

import gui.polyscope.DoNotShowAgainToolTipSettings;

import java.awt.event.MouseEvent;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import net.java.balloontip.BalloonTip;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class FreedriveHintTest {

    private static Builder builder;
    private static StandInRobot robot;
    private static JFrame frame = new JFrame();

    @BeforeClass
    public static void start() throws Exception {
        new DoNotShowAgainToolTipSettings().setFreedriveInfo(true);
        builder = TestProgram.start();
        robot = builder.get(StandInRobot.class);
        SwingUtilities.invokeAndWait(() -> {
            frame.add(builder.get(HeaderMenu.class));
            // Given a fixed size rather than packed, and shown, so balloons can appear in its
            // layered pane.
            frame.setSize(1000, 200);
            frame.setVisible(true);
        });
    }

    @AfterClass
    public static void showAgain() {
        frame.dispose();
        new DoNotShowAgainToolTipSettings().setFreedriveInfo(true);
    }

    private static void enablingDevice(TPButtonState state) throws Exception {
        // Each state is published as three-position enabling device info, then the event queue is
        // flushed three times so updates queued by earlier ones also run.
        robot.additionalInfos.publish(new AdditionalInfo(TPType.THREE_POSITION_ENABLING, state));
        for (int events = 0; events < 3; events++) {
            SwingUtilities.invokeAndWait(() -> { });
        }
    }

    private static List<BalloonTip> balloons() {
        return components(frame.getLayeredPane()).filter(c -> c instanceof BalloonTip && c.isVisible()).map(BalloonTip.class::cast).collect(Collectors.toList());
    }

    @Test
    public void pressingTheEnablingDeviceShowsTheHintUntilDoNotShowAgainOrClickedAndPressed() throws Exception {
        G5TextResource text = builder.get(G5TextResource.class);
        // Released first, so the next state is a change to pressed.
        enablingDevice(TPButtonState.RELEASED);
        enablingDevice(TPButtonState.PRESSED);
        assertEquals(1, balloons().size());
        JLabel doNotShowAgain = (JLabel) components(balloons().get(0))
                .filter(c -> c instanceof JLabel && HTML.html(text.doNotShowAgain()).equals(((JLabel) c).getText())).findFirst().get();
        // A mouse press on the label is enough to switch the hint off, with no release or click.
        SwingUtilities.invokeAndWait(() -> doNotShowAgain.dispatchEvent(new MouseEvent(doNotShowAgain, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false)));
        assertFalse(new DoNotShowAgainToolTipSettings().showFreedriveInfo());
        // One more flush lets the balloon's closing run before counting.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(0, balloons().size());
        enablingDevice(TPButtonState.RELEASED);
        enablingDevice(TPButtonState.PRESSED);
        assertEquals(0, balloons().size());

        // Again with the hint on: reaching CLICKED_AND_PRESSED closes it and turns it off.
        new DoNotShowAgainToolTipSettings().setFreedriveInfo(true);
        builder.get(FreedriveToolTip.class);
        enablingDevice(TPButtonState.RELEASED);
        enablingDevice(TPButtonState.PRESSED);
        assertEquals(1, balloons().size());
        enablingDevice(TPButtonState.CLICKED_AND_PRESSED);
        assertEquals(0, balloons().size());
        assertFalse(new DoNotShowAgainToolTipSettings().showFreedriveInfo());
        // With the setting now off, a further press shows nothing.
        enablingDevice(TPButtonState.PRESSED);
        assertEquals(0, balloons().size());
    }
}
