// Stand-in for the host application's NoDialogShowing: only what the G5 bundle uses.
package gui.tools.dialogs;

public class NoDialogShowing {

}
