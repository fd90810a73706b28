// Stand-in for the host application's Directories: only what the G5 bundle uses.
package com.ur.disk;

public class Directories {

}
