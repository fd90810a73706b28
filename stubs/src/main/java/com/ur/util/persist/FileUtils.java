// Stand-in for the host application's FileUtils: only what the G5 bundle uses.
package com.ur.util.persist;

public class FileUtils {

}
