/*
 * Checks which operational-mode changes reach the controller log as "set operational mode" lines.
 * It counts the matching lines before the changes and afterwards compares only the new ones. The
 * changes come from the UI, NONE and SAFETY_IO sources and from a safety setup that the controller
 * confirms.
 */
package com.ur.g5.security;

import static org.junit.Assert.assertEquals;

import com.ur.g5.TestProgram;
import com.ur.g5.polyscope.SwitchToAutomaticProfileAction;
import com.ur.injection.Builder;
import com.ur.polyscope.controllerinterface.ControllerLog;
import com.ur.polyscope.security.OperationalModeSource;
import com.ur.polyscope.security.UserAccessControl;
import com.ur.safety.SafetyChangeListener;
import com.ur.util.event.EventManager;
import com.ur.view.constants.dev.OperationalMode;

import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class SynchronizeOperationalModeWithControllerTest {

    @Test
    public void eachAccessStateChangeSendsTheModeAsItsSourceSays() throws Exception {
        Builder builder = TestProgram.start();
        UserAccessControl access = builder.get(UserAccessControl.class);
        // The log may already hold matching lines before this test, so only lines past this count
        // are compared.
        int before = sentModes().size();

        // UI sends the mode; SAFETY_UI, which the action sets next, sends nothing.
        builder.get(SwitchToAutomaticProfileAction.class).actionPerformed(null);
        access.setOperationalMode(OperationalModeSource.NONE, OperationalMode.MANUAL);
        // A safety setup that the controller confirms sends the current state again.
        builder.get(EventManager.class).fireEvent(SafetyChangeListener.class, listener -> listener.safetyOnControllerConfirmed(null));
        // Together the six calls yield only three lines, so some of them send nothing.
        access.setOperationalMode(OperationalModeSource.SAFETY_IO, OperationalMode.AUTOMATIC);
        access.setOperationalMode(OperationalModeSource.SAFETY_IO, OperationalMode.MANUAL);

        List<String> sent = sentModes();
        assertEquals(List.of("set operational mode running", "set operational mode disabled", "set operational mode disabled"),
                sent.subList(before, sent.size()));
    }

    private static List<String> sentModes() throws Exception {
        // With no log file there are no lines, so the count taken before the changes is 0.
        if (!ControllerLog.file().exists()) {
            return List.of();
        }
        // Keeps only the lines that start with the prefix, in file order.
        return Files.readAllLines(ControllerLog.file().toPath()).stream()
                .filter(line -> line.startsWith("set operational mode")).collect(Collectors.toList());
    }
}
