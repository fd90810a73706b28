// Stand-in for the host application's ServicesBinder: only what the G5 bundle uses.
package com.ur.injection;

public interface ServicesBinder {

	void bind(Binder binder);

	void load(Builder builder);
}
