// Stand-in for the host application's Waiting: only what the G5 bundle uses.
package com.ur.util;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

public class Waiting {

	public static void until(BooleanSupplier condition, long timeout, TimeUnit unit) {
	}

	public static void pause(long duration, TimeUnit unit) {
	}
}
