// Stand-in for the host application's CardPanelMappedContribution: only what the G5 bundle uses.
package com.ur.swing;

import java.util.Map;

public interface CardPanelMappedContribution {

	Map<Class<? extends CardPanel>, Class<? extends CardPanel>> mappedContribution();
}
