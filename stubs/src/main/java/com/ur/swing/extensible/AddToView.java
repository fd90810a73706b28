// Stand-in for the host application's AddToView: only what the G5 bundle uses.
package com.ur.swing.extensible;

public interface AddToView {

}
