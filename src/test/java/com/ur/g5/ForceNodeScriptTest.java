/*
 * Starts the program, takes its ForceNode from the container and checks that the script it writes
 * is exactly zero_ftsensor(), with nothing else.
 */
package com.ur.g5;

import static org.junit.Assert.assertEquals;

import gui.program.ForceNode;
import gui.program.ScriptWriter;

import org.junit.Test;

public class ForceNodeScriptTest {

    @Test
    public void theForceNodeZeroesTheForceTorqueSensor() throws Exception {
        ScriptWriter script = new ScriptWriter();
        TestProgram.start().get(ForceNode.class).writeScript(script);
        assertEquals("zero_ftsensor()", script.getScript());
    }
}
