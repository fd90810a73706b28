// Stand-in for the host application's G5GeomPlaneNodeConversionStrategy: only what the G5 bundle uses.
package com.ur.view.polyscope.persistence.installation.geom;

public class G5GeomPlaneNodeConversionStrategy implements GeomPlaneNodeConversionStrategy {

}
