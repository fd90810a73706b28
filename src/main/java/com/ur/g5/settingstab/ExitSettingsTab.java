/*
 * Back action that first pops every card off the flip manager's card stack, then runs the normal
 * back navigation.
 */
package com.ur.g5.settingstab;

import com.ur.g5.action.NavigateBackAction;
import com.ur.swing.FlipManager;

import java.awt.event.ActionEvent;

final class ExitSettingsTab extends NavigateBackAction {

    ExitSettingsTab(FlipManager flipManager) {
        super(flipManager, G5SettingsTab.EXIT_BUTTON_G5_SETTINGS_TAB);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        while (!flipManager.getSwitchSupport().isCardStackEmpty()) {
            flipManager.navigateBack();
        }
        super.actionPerformed(e);
    }
}
