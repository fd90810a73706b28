// Stand-in for the host application's Privileges: only what the G5 bundle uses.
package com.ur.polyscope.security;

public class Privileges {

}
