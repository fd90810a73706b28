// Stand-in for the host application's G5PlayFromSelectionToolTip: only what the G5 bundle uses.
package com.ur.program.control;

public class G5PlayFromSelectionToolTip {

}
