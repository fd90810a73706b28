// Stand-in for the host application's SmoothTransitionConversionStrategy: only what the G5 bundle uses.
package com.ur.view.polyscope.persistence.installation.smoothtransition;

import com.ur.polyscope.installation.InstallationComponentConversionStrategy;

public class SmoothTransitionConversionStrategy implements InstallationComponentConversionStrategy {

}
