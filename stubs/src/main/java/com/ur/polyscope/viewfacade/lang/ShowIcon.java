// Stand-in for the host application's ShowIcon: only what the G5 bundle uses.
package com.ur.polyscope.viewfacade.lang;

public interface ShowIcon {

}
