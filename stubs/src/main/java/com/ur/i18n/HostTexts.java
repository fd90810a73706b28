// Stand-in for the host application's translated text bundles, which are not to be had: each text of a host text
// interface is its own method name, followed by the values it is given.
package com.ur.i18n;

import java.lang.reflect.Proxy;
import java.util.Arrays;

public final class HostTexts {

	private HostTexts() {
	}

	public static <T> T create(Class<T> textResourceType) {
		return textResourceType.cast(Proxy.newProxyInstance(textResourceType.getClassLoader(), new Class<?>[] {textResourceType},
				(proxy, method, args) -> {
					switch (method.getName()) {
						case "hashCode":
							return System.identityHashCode(proxy);
						case "equals":
							return proxy == args[0];
						case "toString":
							return textResourceType.getSimpleName();
						default:
							if (method.getReturnType() != String.class) {
								return null;
							}
							return args == null ? method.getName() : method.getName() + " " + Arrays.toString(args);
					}
				}));
	}
}
