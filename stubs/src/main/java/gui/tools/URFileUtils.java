// Stand-in for the host application's URFileUtils: only what the G5 bundle uses.
package gui.tools;

public class URFileUtils {

}
