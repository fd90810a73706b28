// Stand-in for the host application's ErrorablePanel: only what the G5 bundle uses.
package com.ur.safety;

public class ErrorablePanel {

}
