// Stand-in for the host application's DoNotShowAgainToolTipSettings: only what the G5 bundle uses.
package gui.polyscope;

public class DoNotShowAgainToolTipSettings {

}
