/*
 * Checks the welcome screen of a started test program. Before the start it writes a serial number
 * into robot.properties, and it records veto and cancel events from the EventManager. It then
 * reopens the welcome screen with the header action and clicks each of its three tiles, checking
 * which card the MainPanel shows next. It also checks that the check box in the south slot writes
 * showWelcomeScreen to welcome.properties, and that in automatic mode the run tab stays even after
 * a tile click. The helper clickTile shows the screen and clicks inside one Swing task, and tiles
 * reads the JPanels of the centre area.
 */
package com.ur.g5.polyscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ur.g5.TestProgram;
import com.ur.g5.installation.G5InstallationTab;
import com.ur.injection.Builder;
import com.ur.lang.persist.WriteableModuleSettings;
import com.ur.polyscope.security.OperationalModeSource;
import com.ur.polyscope.security.UserAccessControl;
import com.ur.polyscope.viewfacade.monitor.veto.VetoListener;
import com.ur.util.event.EventManager;
import com.ur.view.constants.dev.OperationalMode;

import gui.main.MainPanel;
import gui.polyscope.ProgramTab;
import gui.polyscope.RunTab;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class WelcomeScreenTest {

    /**
     * Both robot.properties and welcome.properties are read and written in this folder.
     */
    private final File settings = WriteableModuleSettings.settingsFolder();
    /**
     * Set by the test before clickTile is called, since clickTile reads it.
     */
    private Builder builder;

    @Test
    public void eachVisitShowsEachTileOnceTheTilesShowTheirCardsAndTheBoxWritesTheSetting() throws Exception {
        // Files.writeString fails with NoSuchFileException when the parent folder does not exist.
        settings.mkdirs();
        // The file is in place before TestProgram.start() and is deleted again in the finally
        // block.
        Files.writeString(new File(settings, "robot.properties").toPath(), "serialNumber=20235500001\n");
        builder = TestProgram.start();
        List<String> vetoes = new ArrayList<>();
        // Each call is recorded as one string, such as "cancel WelcomeScreen
        // ROBOTMODE_CHANGE_MESSAGES" for a cancel from WelcomeScreen, so the order of the calls
        // can be compared as a single list.
        builder.get(EventManager.class).addStrongListener(VetoListener.class, new VetoListener() {
            public void veto(Class<?> source, VetoType vetoType) {
                vetoes.add("veto " + source.getSimpleName() + " " + vetoType);
            }

            public void cancelVeto(Class<?> source, VetoType vetoType) {
                vetoes.add("cancel " + source.getSimpleName() + " " + vetoType);
            }
        });
        UserAccessControl access = builder.get(UserAccessControl.class);
        try {
            assertTrue(clickTile(2) instanceof G5InstallationTab);
            // The listener was added after the start, so the list holds only the events of the
            // clickTile(2) call.
            assertEquals(List.of("cancel WelcomeScreen ROBOTMODE_CHANGE_MESSAGES", "veto WelcomeScreen ROBOTMODE_CHANGE_MESSAGES",
                    "cancel WelcomeScreen ROBOTMODE_CHANGE_MESSAGES"), vetoes);
            assertTrue(clickTile(1) instanceof ProgramTab);
            assertTrue(clickTile(0) instanceof RunTab);
            // An index of -1 only reopens the screen, so the card returned is the WelcomeScreen
            // itself.
            WelcomeScreen welcome = (WelcomeScreen) clickTile(-1);
            assertEquals(3, welcome.getComponentCount());

            // If another component sits in the south slot, this cast throws ClassCastException.
            JCheckBox dontShow = (JCheckBox) ((BorderLayout) welcome.getLayout()).getLayoutComponent(BorderLayout.SOUTH);
            // The file is read as soon as invokeAndWait returns, so the setting must be written
            // during the click itself.
            SwingUtilities.invokeAndWait(dontShow::doClick);
            assertTrue(Files.readString(new File(settings, "welcome.properties").toPath()).contains("showWelcomeScreen=false"));
            // A second click sets the value back to true, which leaves the welcome screen on once
            // the test ends.
            SwingUtilities.invokeAndWait(dontShow::doClick);
            assertTrue(Files.readString(new File(settings, "welcome.properties").toPath()).contains("showWelcomeScreen=true"));

            // In automatic mode both tiles that edit are locked, so the welcome screen gives way to the run screen.
            access.setOperationalMode(OperationalModeSource.UI, OperationalMode.AUTOMATIC);
            // The card is read right after the mode change, without first waiting on the Swing
            // queue.
            assertTrue(builder.get(MainPanel.class).getCurrentCard() instanceof RunTab);
            // Index 1 is the tile that opened ProgramTab above. It is clicked on the screen
            // instance held from before.
            SwingUtilities.invokeAndWait(() -> click(tiles(welcome).get(1)));
            assertTrue(builder.get(MainPanel.class).getCurrentCard() instanceof RunTab);
        } finally {
            // These resets run even when an assertion fails. The file welcome.properties keeps the
            // value true from the second click.
            access.setOperationalMode(OperationalModeSource.UI, OperationalMode.MANUAL);
            Files.deleteIfExists(new File(settings, "robot.properties").toPath());
        }
    }

    /**
     * Shows the welcome screen again and clicks its tile of the index (none for -1); gives the card shown then.
     */
    private Component clickTile(int index) throws Exception {
        // The list is filled inside the Swing task and read after it. invokeAndWait returns only
        // once that task is done.
        List<JPanel> tiles = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            builder.get(HeaderActionFactory.class).createShowWelcomeScreen().actionPerformed(null);
            // If the header action shows another card, this cast throws ClassCastException.
            tiles.addAll(tiles((WelcomeScreen) builder.get(MainPanel.class).getCurrentCard()));
            if (index >= 0) {
                click(tiles.get(index));
            }
        });
        // An index of 3 or more would already have thrown IndexOutOfBoundsException inside the
        // task, before this count is checked.
        assertEquals(3, tiles.size());
        // The card is read after the task has returned, so it shows the result of the click.
        return builder.get(MainPanel.class).getCurrentCard();
    }

    /**
     * Returns only the direct JPanel children of the centre component, in container order, and
     * skips any other children. That order sets the tile indexes: 0 gives RunTab, 1 gives
     * ProgramTab and 2 gives G5InstallationTab.
     */
    private static List<JPanel> tiles(WelcomeScreen welcome) {
        List<JPanel> tiles = new ArrayList<>();
        for (Component each : ((Container) ((BorderLayout) welcome.getLayout()).getLayoutComponent(BorderLayout.CENTER)).getComponents()) {
            if (each instanceof JPanel) {
                tiles.add((JPanel) each);
            }
        }
        return tiles;
    }

    private static void click(Component tile) {
        // A single click (click count 1) at point (5, 5) with no modifiers. dispatchEvent delivers
        // it on the calling thread, so callers make the call on the Swing thread.
        tile.dispatchEvent(new MouseEvent(tile, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false));
    }
}
