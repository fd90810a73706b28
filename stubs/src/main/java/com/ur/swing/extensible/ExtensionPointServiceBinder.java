// Stand-in for the host application's ExtensionPointServiceBinder: records the extension points that the host joins at start.
package com.ur.swing.extensible;

import com.ur.injection.Binder;

public class ExtensionPointServiceBinder {

	public static void registerExtensionPoints(Binder binder, Class<?> extensionPointType) {
		binder.registerExtensionPoint(extensionPointType);
	}
}
