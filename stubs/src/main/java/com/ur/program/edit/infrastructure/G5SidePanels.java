// Stand-in for the host application's G5SidePanels: only what the G5 bundle uses.
package com.ur.program.edit.infrastructure;

public class G5SidePanels {

}
