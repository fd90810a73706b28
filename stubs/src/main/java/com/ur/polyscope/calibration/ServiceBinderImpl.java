// Stand-in for the host application's ServiceBinderImpl: only what the G5 bundle uses.
package com.ur.polyscope.calibration;

import com.ur.injection.Binder;

public class ServiceBinderImpl {

	public static void bindG5(Binder binder) {
	}
}
