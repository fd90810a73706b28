// Stand-in for the host application's UIInvokeAndWait: only what the G5 bundle uses.
package com.ur.swing.aspects;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UIInvokeAndWait {

}
