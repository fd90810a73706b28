/*
 * Registers G5InstallationTab as a card panel mapped to itself.
 */
package com.ur.g5.installation;

import com.ur.swing.CardPanel;
import com.ur.swing.CardPanelMappedContribution;

import java.util.Collections;
import java.util.Map;

public class InstallationCardPanelMappedContribution implements CardPanelMappedContribution {

    @Override
    public Map<Class<? extends CardPanel>, Class<? extends CardPanel>> mappedContribution() {
        // The singleton map is immutable, so callers cannot add entries to it.
        return Collections.singletonMap(G5InstallationTab.class, G5InstallationTab.class);

    }
}
