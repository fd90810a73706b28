// Stand-in for the host application's CardPanelMappedContribution: only what the G5 bundle uses.
package com.ur.swing;

public interface CardPanelMappedContribution {

}
