// Stand-in for the host application's ConfirmationMessageProvider: only what the G5 bundle uses.
package gui.tools;

public class ConfirmationMessageProvider {

}
