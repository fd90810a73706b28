// Stand-in for the host application's RecipeHelper: per value type, a recipe and the consumer that receives its values
// while subscribed.
package com.ur.lang.react;

import com.ur.util.event.Subscription;

import java.util.HashMap;
import java.util.Map;

public class RecipeHelper {

	private final Map<Class<?>, Recipe<?>> recipes = new HashMap<>();
	private final Map<Class<?>, Consumer<?>> consumers = new HashMap<>();
	private final Map<Class<?>, Subscription> subscriptions = new HashMap<>();

	public <T> void add(Class<T> type, Recipe<T> recipe, Consumer<? super T> consumer) {
		recipes.put(type, recipe);
		consumers.put(type, consumer);
	}

	/**
	 * The value that the type's recipe published last, subscribed or not.
	 */
	public <T> T lastProviderValue(Class<T> type) {
		return type.cast(recipes.get(type).lastValue());
	}

	@SuppressWarnings("unchecked")
	public void subscribe(Class<?> type) {
		if (!subscriptions.containsKey(type)) {
			subscriptions.put(type, ((Recipe<Object>) recipes.get(type)).subscribe((Consumer<Object>) consumers.get(type)));
		}
	}

	public void unsubscribe(Class<?> type) {
		Subscription subscription = subscriptions.remove(type);
		if (subscription != null) {
			subscription.dispose();
		}
	}
}
