// Stand-in for the host application's ContributionStateListener: only what the G5 bundle uses.
package gui.installation;

public class ContributionStateListener {

	public static interface Adapter {
	}
}
