// Stand-in for the host application's MainPanel: only what the G5 bundle uses.
package gui.main;

import com.ur.swing.CardPanel;

import java.util.List;
import java.util.Map;

public class MainPanel extends MainView {

	public boolean isOneOfCardsActive(List<Class<?>> cardTypes) {
		return false;
	}

	public void resetAll() {
	}

	public interface CardPanelContribution {

		List<Class<? extends CardPanel>> getCardPanelContributions();

		Map<Class<? extends CardPanel>, Class<? extends CardPanel>> getMappedContributions();
	}
}
