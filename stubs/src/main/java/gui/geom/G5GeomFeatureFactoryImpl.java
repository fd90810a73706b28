// Stand-in for the host application's G5GeomFeatureFactoryImpl: only what the G5 bundle uses.
package gui.geom;

public class G5GeomFeatureFactoryImpl {

}
