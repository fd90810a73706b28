// Stand-in for the host application's LookupServiceFacade: the container's objects, for code that is not injected.
package gui.installation.services;

import com.ur.injection.Builder;

public class LookupServiceFacade {

	private static Builder builder;

	public static void setBuilder(Builder containerBuilder) {
		builder = containerBuilder;
	}

	public static <T> T get(Class<T> type) {
		return builder.get(type);
	}
}
