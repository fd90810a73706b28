// Stand-in for the host application's URDialogCreator: only what the G5 bundle uses.
package gui.tools;

public class URDialogCreator {

}
