// Stand-in for the host application's Binder: only what the G5 bundle uses.
package com.ur.injection;

public class Binder {

}
