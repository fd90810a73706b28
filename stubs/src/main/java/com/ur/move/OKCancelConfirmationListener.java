// Stand-in for the host application's OKCancelConfirmationListener: only what the G5 bundle uses.
package com.ur.move;

public interface OKCancelConfirmationListener {

	void okAction();

	void cancelAction();
}
