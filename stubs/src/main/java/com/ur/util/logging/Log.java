// Stand-in for the host application's Log: only what the G5 bundle uses.
package com.ur.util.logging;

public class Log {

}
