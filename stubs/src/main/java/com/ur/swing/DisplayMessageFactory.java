// Stand-in for the host application's DisplayMessageFactory: only what the G5 bundle uses.
package com.ur.swing;

public class DisplayMessageFactory {

}
