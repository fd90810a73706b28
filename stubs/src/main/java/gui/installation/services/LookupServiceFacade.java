// Stand-in for the host application's LookupServiceFacade: only what the G5 bundle uses.
package gui.installation.services;

public class LookupServiceFacade {

	public static <T> T get(Class<T> type) {
		return null;
	}
}
