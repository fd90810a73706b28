// Stand-in for the host application's SafeHomeConversionStrategy: only what the G5 bundle uses.
package com.ur.view.polyscope.persistence.installation.safehome;

import com.ur.polyscope.installation.InstallationComponentConversionStrategy;

public class SafeHomeConversionStrategy implements InstallationComponentConversionStrategy {

}
