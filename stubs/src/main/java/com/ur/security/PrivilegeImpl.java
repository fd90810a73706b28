// Stand-in for the host application's PrivilegeImpl: only what the G5 bundle uses.
package com.ur.security;

public class PrivilegeImpl {

}
