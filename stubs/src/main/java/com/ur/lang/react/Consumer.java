// Stand-in for the host application's Consumer: only what the G5 bundle uses.
package com.ur.lang.react;

public interface Consumer<T> {

	void accept(T value);
}
