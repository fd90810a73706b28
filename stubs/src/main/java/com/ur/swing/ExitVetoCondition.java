// Stand-in for the host application's ExitVetoCondition: a condition under which a card may not be left.
package com.ur.swing;

public interface ExitVetoCondition {

	boolean vetoesExit();
}
