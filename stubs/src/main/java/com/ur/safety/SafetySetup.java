// Stand-in for the host application's SafetySetup: only what the G5 bundle uses.
package com.ur.safety;

import com.ur.polyscope.installation.InstallationComponent;

public class SafetySetup implements InstallationComponent {

}
