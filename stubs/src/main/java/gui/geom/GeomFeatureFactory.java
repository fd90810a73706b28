// Stand-in for the host application's GeomFeatureFactory: only what the G5 bundle uses.
package gui.geom;

public class GeomFeatureFactory {

}
