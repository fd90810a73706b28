// Stand-in for the host application's Waiting: pauses a thread, or waits for a condition.
package com.ur.util;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

public class Waiting {

	public static void until(BooleanSupplier condition, long timeout, TimeUnit unit) {
		long end = System.currentTimeMillis() + unit.toMillis(timeout);
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			pause(100, TimeUnit.MILLISECONDS);
		}
	}

	public static void pause(long duration, TimeUnit unit) {
		try {
			unit.sleep(duration);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
