// Stand-in for the host application's GeomPoseNodeConversionStrategy: only what the G5 bundle uses.
package com.ur.view.polyscope.persistence.installation.geom;

public interface GeomPoseNodeConversionStrategy {

}
