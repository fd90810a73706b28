// Stand-in for the host application's QueryUserWhenLoading: only what the G5 bundle uses.
package com.ur.view.installation;

public interface QueryUserWhenLoading {

}
