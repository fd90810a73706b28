// Stand-in for the host application's LockActionCreator: only what the G5 bundle uses.
package com.ur.polyscope.security;

public class LockActionCreator {

}
