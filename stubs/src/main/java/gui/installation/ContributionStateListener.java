// Stand-in for the host application's ContributionStateListener: only what the G5 bundle uses.
package gui.installation;

public interface ContributionStateListener {

	void contributionModified();

	public static class Adapter implements ContributionStateListener {

		@Override
		public void contributionModified() {
		}
	}
}
