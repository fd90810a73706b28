// Stand-in for the host application's EqualsUtil: only what the G5 bundle uses.
package com.ur.lang;

public class EqualsUtil {

}
