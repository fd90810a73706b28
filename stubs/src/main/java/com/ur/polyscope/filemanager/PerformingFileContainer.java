// Stand-in for the host application's PerformingFileContainer: only what the G5 bundle uses.
package com.ur.polyscope.filemanager;

public class PerformingFileContainer {

}
