// Stand-in for the host application's SetupContributionsProvider: the host's settings panels (one plain panel per
// section: language, password, update) and any registered later, each added once to a setup view.
package com.ur.view.polyscope.module;

import com.ur.polyscope.security.LockableRestrictedPoint;
import com.ur.polyscope.security.PasswordManager;
import com.ur.polyscope.settings.SettingsSectionName;
import com.ur.swing.CardPanel;
import com.ur.swing.HostCard;
import com.ur.swing.platform.ActionPanelDefinition;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

@Singleton
public class SetupContributionsProvider {

	private final List<ActionPanelDefinition> panelDefinitions = new ArrayList<>();
	private final List<SetupView> setupViews = new ArrayList<>();

	@Inject
	public SetupContributionsProvider(PasswordManager passwordManager) {
		panelDefinitions.add(new ActionPanelDefinition("Language",
				section(new LanguagePanel(), SettingsSectionName.PREFERENCES, LockableRestrictedPoint.NONE)));
		panelDefinitions.add(new ActionPanelDefinition("General",
				section(new PasswordPanel(passwordManager), SettingsSectionName.PASSWORD, LockableRestrictedPoint.PASSWORD)));
		panelDefinitions.add(new ActionPanelDefinition("Update",
				section(new UpdatePanel(), SettingsSectionName.SYSTEM, LockableRestrictedPoint.SOFTWARE_UPDATE)));
	}

	private static CardPanel section(CardPanel panel, SettingsSectionName sectionName, LockableRestrictedPoint securityId) {
		panel.putClientProperty("SettingsSectionName", sectionName);
		panel.putClientProperty("securityId", securityId);
		return panel;
	}

	/**
	 * Adds every panel to the view, the first time that view asks.
	 */
	public void registerPanelsOnce(SetupView setupView) {
		if (!setupViews.contains(setupView)) {
			setupViews.add(setupView);
			panelDefinitions.forEach(setupView::addPanelToView);
		}
	}

	public void registerPanelDefinition(ActionPanelDefinition panelDefinition) {
		panelDefinitions.add(panelDefinition);
		setupViews.forEach(setupView -> setupView.addPanelToView(panelDefinition));
	}

	public static class LanguagePanel extends HostCard {

		public LanguagePanel() {
			super("Language and units");
		}
	}

	public static class UpdatePanel extends HostCard {

		public UpdatePanel() {
			super("Software update");
		}
	}

	/**
	 * Sets the general password, which two fields must give alike; an empty one removes it.
	 */
	public static class PasswordPanel extends CardPanel {

		private final JPasswordField password = new JPasswordField(16);
		private final JPasswordField confirmation = new JPasswordField(16);
		private final JLabel result = new JLabel();

		public PasswordPanel(PasswordManager passwordManager) {
			password.setName("password.PasswordPanel");
			confirmation.setName("confirmation.PasswordPanel");
			JButton apply = new JButton("Apply");
			apply.setName("apply.PasswordPanel");
			apply.addActionListener(event -> {
				if (Arrays.equals(password.getPassword(), confirmation.getPassword())) {
					passwordManager.setPassword(PasswordManager.Lock.GENERAL, new String(password.getPassword()));
					result.setText(password.getPassword().length == 0 ? "General password removed" : "General password set");
				} else {
					result.setText("The passwords differ");
				}
				password.setText("");
				confirmation.setText("");
			});
			JPanel form = new JPanel(new GridLayout(0, 2, 5, 5));
			form.add(new JLabel("New general password"));
			form.add(password);
			form.add(new JLabel("Repeat it"));
			form.add(confirmation);
			form.add(apply);
			form.add(result);
			add(form);
		}
	}
}
