// Stand-in for the host application's HTML: only what the G5 bundle uses.
package com.ur.util.swing;

public class HTML {

}
