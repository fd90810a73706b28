// Stand-in for the host application's G5RegisterPanel: only what the G5 bundle uses.
package com.ur.urcap.osgi.infrastructure;

public class G5RegisterPanel {

}
