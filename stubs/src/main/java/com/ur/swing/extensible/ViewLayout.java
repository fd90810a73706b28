// Stand-in for the host application's ViewLayout: only what the G5 bundle uses.
package com.ur.swing.extensible;

public interface ViewLayout {

}
