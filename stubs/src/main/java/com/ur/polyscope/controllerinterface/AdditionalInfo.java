// Stand-in for the host application's AdditionalInfo: only what the G5 bundle uses.
package com.ur.polyscope.controllerinterface;

public class AdditionalInfo {

}
