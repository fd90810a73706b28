// Stand-in for the host application's AggregateDialogCreator: only what the G5 bundle uses.
package com.ur.swing.dialog;

public class AggregateDialogCreator {

}
