// Stand-in for the host application's HasKey: only what the G5 bundle uses.
package com.ur.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface HasKey {

	String value();
}
