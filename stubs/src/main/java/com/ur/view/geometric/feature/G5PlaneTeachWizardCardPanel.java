// Stand-in for the host application's G5PlaneTeachWizardCardPanel: only what the G5 bundle uses.
package com.ur.view.geometric.feature;

import com.ur.swing.HostCard;

public class G5PlaneTeachWizardCardPanel extends HostCard {

}
