// Stand-in for the host application's RestrictedPoint: only what the G5 bundle uses.
package com.ur.polyscope.security;

public interface RestrictedPoint<L> {

	String name();

	Class<L> getLevelType();
}
