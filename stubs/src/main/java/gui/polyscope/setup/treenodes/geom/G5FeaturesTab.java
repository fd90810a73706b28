// Stand-in for the host application's G5FeaturesTab: a plain card that says which it is and lists the installation's features.
package gui.polyscope.setup.treenodes.geom;

import com.ur.polyscope.installation.Installation;
import com.ur.polyscope.installation.InstallationStateListener;
import com.ur.swing.HostCard;
import com.ur.util.event.EventManager;

import gui.installation.RobotInstallationLookupService;

import java.awt.BorderLayout;

import javax.inject.Inject;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;

public class G5FeaturesTab extends HostCard {

	public static final String ADD_POINT_FEATURE = "ADD_POINT_FEATURE";
	public static final String ADD_LINE_FEATURE = "ADD_LINE_FEATURE";
	public static final String ADD_PLANE_FEATURE = "ADD_PLANE_FEATURE";

	private final DefaultListModel<String> features = new DefaultListModel<>();
	private final RobotInstallationLookupService lookupService;

	@Inject
	public G5FeaturesTab(RobotInstallationLookupService lookupService, EventManager eventManager) {
		this.lookupService = lookupService;
		add(getComponent(0), BorderLayout.NORTH);
		add(new JScrollPane(new JList<>(features)), BorderLayout.CENTER);
		showFeatures();
		eventManager.addStrongListener(InstallationStateListener.class, new InstallationStateListener.Template() {
			@Override
			public void installationLoaded(Installation installation) {
				showFeatures();
			}

			@Override
			public void installationModified() {
				showFeatures();
			}
		});
	}

	/**
	 * Lists the name of each feature, with the number of points of each line and plane.
	 */
	private void showFeatures() {
		features.clear();
		for (Object feature : lookupService.getComponent(SetupFeatureContainerNode.class).getFeatures()) {
			if (feature instanceof GeomLineNode) {
				features.addElement(((GeomLineNode) feature).getName() + " (" + ((GeomLineNode) feature).getPoints().size() + " points)");
			} else if (feature instanceof GeomPlaneNode) {
				features.addElement(((GeomPlaneNode) feature).getName() + " (" + ((GeomPlaneNode) feature).getPoints().size() + " points)");
			} else {
				features.addElement(((GeomPoseNode) feature).getName());
			}
		}
	}
}
