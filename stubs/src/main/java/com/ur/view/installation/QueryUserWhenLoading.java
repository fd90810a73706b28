// Stand-in for the host application's QueryUserWhenLoading: the questions asked while an installation loads.
package com.ur.view.installation;

public interface QueryUserWhenLoading {

	boolean askToApplySafety();

	void askToUseInstallationInCurrentProgram();
}
