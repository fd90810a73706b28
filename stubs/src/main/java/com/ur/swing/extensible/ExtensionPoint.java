// Stand-in for the host application's ExtensionPoint: only what the G5 bundle uses.
package com.ur.swing.extensible;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ExtensionPoint {

	String value();
}
