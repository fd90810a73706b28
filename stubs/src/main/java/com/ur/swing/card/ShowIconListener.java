// Stand-in for the host application's ShowIconListener: only what the G5 bundle uses.
package com.ur.swing.card;

public interface ShowIconListener {

}
