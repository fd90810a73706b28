// Stand-in for the host application's ExitVetoCondition: only what the G5 bundle uses.
package com.ur.swing;

public interface ExitVetoCondition {

}
