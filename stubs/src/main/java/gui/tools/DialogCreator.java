// Stand-in for the host application's DialogCreator: only what the G5 bundle uses.
package gui.tools;

public class DialogCreator {

}
