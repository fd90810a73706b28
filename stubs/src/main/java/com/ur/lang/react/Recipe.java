// Stand-in for the host application's Recipe: a stream of values that subscribers receive as they are published,
// with derived streams for mapping, dropping repeats and moving onto the Swing thread.
package com.ur.lang.react;

import com.ur.util.event.Subscription;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;
import java.util.function.Function;

import javax.swing.SwingUtilities;

public class Recipe<T> {

	private final List<Consumer<? super T>> consumers = new CopyOnWriteArrayList<>();
	private volatile T lastValue;

	public void publish(T value) {
		lastValue = value;
		consumers.forEach(consumer -> consumer.accept(value));
	}

	/**
	 * The value published last, or null before the first.
	 */
	public T lastValue() {
		return lastValue;
	}

	private <R> Recipe<R> derive(BiConsumer<T, Recipe<R>> step) {
		Recipe<R> derived = new Recipe<>();
		subscribe(value -> step.accept(value, derived));
		return derived;
	}

	public <R> Recipe<R> map(Function<? super T, ? extends R> mapper) {
		return derive((value, derived) -> derived.publish(mapper.apply(value)));
	}

	public Recipe<T> distinctUntilChanged() {
		Object[] last = {new Object()};
		return derive((value, derived) -> {
			if (!Objects.equals(last[0], value)) {
				last[0] = value;
				derived.publish(value);
			}
		});
	}

	public Recipe<T> executeOnUIThread() {
		return derive((value, derived) -> SwingUtilities.invokeLater(() -> derived.publish(value)));
	}

	public Subscription subscribe(Consumer<? super T> consumer) {
		consumers.add(consumer);
		return () -> consumers.remove(consumer);
	}

	public void forEach(Consumer<? super T> consumer) {
		subscribe(consumer);
	}
}
