// Stand-in for the host application's TaskMonitor: only what the G5 bundle uses.
package com.ur.swing.taskprogress;

public class TaskMonitor {

}
