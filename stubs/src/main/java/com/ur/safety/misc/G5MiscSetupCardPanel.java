// Stand-in for the host application's G5MiscSetupCardPanel: only what the G5 bundle uses.
package com.ur.safety.misc;

public class G5MiscSetupCardPanel {

}
