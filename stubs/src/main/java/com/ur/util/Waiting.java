// Stand-in for the host application's Waiting: only what the G5 bundle uses.
package com.ur.util;

public class Waiting {

}
