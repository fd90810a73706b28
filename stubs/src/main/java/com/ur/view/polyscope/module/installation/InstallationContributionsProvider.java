// Stand-in for the host application's InstallationContributionsProvider: the contributions' installation modules, whose nodes show on one card; adding a module tells the ContributionStateListeners.
package com.ur.view.polyscope.module.installation;

import com.ur.swing.CardPanel;
import com.ur.swing.FlipManager;
import com.ur.util.event.EventManager;
import com.ur.view.polyscope.module.UIInstallationNode;
import com.ur.view.polyscope.module.UIInstallationNodeCard;

import gui.installation.ContributionStateListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class InstallationContributionsProvider {

	private final List<InstallationModule> modules = new CopyOnWriteArrayList<>();
	private final EventManager eventManager;

	@Inject
	public InstallationContributionsProvider(EventManager eventManager) {
		this.eventManager = eventManager;
	}

	public void addInstallationModule(InstallationModule module) {
		modules.add(module);
		eventManager.fireEvent(ContributionStateListener.class, ContributionStateListener::contributionModified);
	}

	public List<UIInstallationNode> getUIInstallationNodes() {
		return modules.stream().flatMap(module -> module.getUIInstallationNodes().stream()).collect(Collectors.toList());
	}

	public List<InstallationModule> getInstallationModules() {
		return modules;
	}

	public void registerCardPanels(FlipManager flipManager) {
		flipManager.addCardPanel(new UIInstallationNodeCard());
	}

	/**
	 * The card that shows the object, when it is a contributed node.
	 */
	public Class<? extends CardPanel> getCardTypeFrom(Object userObject) {
		return userObject instanceof UIInstallationNode ? UIInstallationNodeCard.class : null;
	}
}
