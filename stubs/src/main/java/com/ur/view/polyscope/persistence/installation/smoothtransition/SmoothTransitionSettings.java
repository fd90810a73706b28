// Stand-in for the host application's SmoothTransitionSettings: only what the G5 bundle uses.
package com.ur.view.polyscope.persistence.installation.smoothtransition;

import com.ur.polyscope.installation.InstallationComponent;

public class SmoothTransitionSettings implements InstallationComponent {

}
