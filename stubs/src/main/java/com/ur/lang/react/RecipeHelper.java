// Stand-in for the host application's RecipeHelper: only what the G5 bundle uses.
package com.ur.lang.react;

public class RecipeHelper {

	public <T> void add(Class<T> type, Recipe<T> recipe, Consumer<? super T> consumer) {
	}

	public <T> T lastProviderValue(Class<T> type) {
		return null;
	}

	public void subscribe(Class<?> type) {
	}

	public void unsubscribe(Class<?> type) {
	}
}
