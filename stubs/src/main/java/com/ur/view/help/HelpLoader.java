// Stand-in for the host application's HelpLoader: only what the G5 bundle uses.
package com.ur.view.help;

public class HelpLoader {

}
