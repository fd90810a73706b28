// Stand-in for the host application's Recipe: only what the G5 bundle uses.
package com.ur.lang.react;

import com.ur.util.event.Subscription;

import java.util.function.Function;

public class Recipe<T> {

	public <R> Recipe<R> map(Function<? super T, ? extends R> mapper) {
		return null;
	}

	public Recipe<T> distinctUntilChanged() {
		return null;
	}

	public Recipe<T> executeOnUIThread() {
		return null;
	}

	public Subscription subscribe(Consumer<? super T> consumer) {
		return null;
	}

	public void forEach(Consumer<? super T> consumer) {
	}
}
