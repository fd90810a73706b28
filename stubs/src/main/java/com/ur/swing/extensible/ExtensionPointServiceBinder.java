// Stand-in for the host application's ExtensionPointServiceBinder: only what the G5 bundle uses.
package com.ur.swing.extensible;

import com.ur.injection.Binder;

public class ExtensionPointServiceBinder {

	public static void registerExtensionPoints(Binder binder, Class<?> extensionPointType) {
	}
}
