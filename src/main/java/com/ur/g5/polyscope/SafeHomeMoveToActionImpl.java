/*
 * Footer move action whose target joint position comes from the installation's safe home settings.
 * The settings are looked up again on every call, so changes to the installation take effect
 * immediately.
 */
package com.ur.g5.polyscope;

import com.ur.g5.G5ControlsImageResource;
import com.ur.monitor.model.JointPositionVector;
import com.ur.move.SafeHomeMoveToAction;
import com.ur.polyscope.installation.InstallationComponentLookup;
import com.ur.swing.extensible.Extension;
import com.ur.view.polyscope.persistence.installation.safehome.SafeHomeSettings;

import gui.tools.LanguagePack;

import javax.inject.Inject;
import javax.inject.Singleton;

@Extension(value = "MoveFooter")
@Singleton
public class SafeHomeMoveToActionImpl extends SafeHomeMoveToAction {

    private final InstallationComponentLookup robotInstallationLookupService;

    @Inject
    public SafeHomeMoveToActionImpl(final InstallationComponentLookup robotInstallationLookupService) {
        super(LanguagePack.getCommandNamesResource().Home(), G5ControlsImageResource.safeHome(), null);
        
        this.robotInstallationLookupService = robotInstallationLookupService;
    }

    private SafeHomeSettings get(final InstallationComponentLookup installationComponentLookup) {
        return installationComponentLookup.getComponent(SafeHomeSettings.class);
    }

    public JointPositionVector getJointPositionVector() {

        final SafeHomeSettings safeHomeSettings = get(this.robotInstallationLookupService);

        // When safe home is disabled, a fixed vector of six joint values is returned instead, with
        // -π/2 in the second and fourth places and 0 elsewhere.
        return (safeHomeSettings.isEnabled()) ?
            safeHomeSettings.getPosition() :
            new JointPositionVector(0.0, -Math.PI / 2, 0.0, -Math.PI / 2, 0.0, 0.0);
    }
}
