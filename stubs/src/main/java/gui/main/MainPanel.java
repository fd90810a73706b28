// Stand-in for the host application's MainPanel: only what the G5 bundle uses.
package gui.main;

public interface MainPanel {

	public interface CardPanelContribution {
	}
}
