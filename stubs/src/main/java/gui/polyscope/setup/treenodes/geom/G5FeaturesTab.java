// Stand-in for the host application's G5FeaturesTab: only what the G5 bundle uses.
package gui.polyscope.setup.treenodes.geom;

import com.ur.swing.HostCard;

public class G5FeaturesTab extends HostCard {

	public static final String ADD_POINT_FEATURE = "ADD_POINT_FEATURE";
	public static final String ADD_LINE_FEATURE = "ADD_LINE_FEATURE";
	public static final String ADD_PLANE_FEATURE = "ADD_PLANE_FEATURE";
}
