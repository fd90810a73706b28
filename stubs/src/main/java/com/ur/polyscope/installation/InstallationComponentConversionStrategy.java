// Stand-in for the host application's InstallationComponentConversionStrategy: only what the G5 bundle uses.
package com.ur.polyscope.installation;

public interface InstallationComponentConversionStrategy {

}
