// Stand-in for the host application's ErrorsExistInSafety: only what the G5 bundle uses.
package com.ur.safety.monitor;

public class ErrorsExistInSafety {

}
