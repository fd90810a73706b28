// Stand-in for the host application's FeaturesLookup: only what the G5 bundle uses.
package com.ur.polyscope.visualizer.viewfacade;

public class FeaturesLookup {

}
