// Stand-in for the host application's Speed: only what the G5 bundle uses.
package com.ur.math;

public class Speed {

	public double asDouble() {
		return 0;
	}
}
