/*
 * Shows a header-menu balloon telling the user that the freedrive button has changed, and lets the
 * user turn it off for good. When the setting allows it, the constructor makes two subscriptions
 * to the additional-info stream. One shows the tip when a three-position enabling pendant's button
 * becomes PRESSED. The other closes the tip and silences it when the state becomes
 * CLICKED_AND_PRESSED. Both subscriptions and the label's mouse listener share the
 * freedriveToolTipRegistration handle. Silencing stores false in the settings and disposes both
 * subscriptions, so no later tip appears from this instance.
 */
package com.ur.g5.polyscope;

import com.ur.g5.G5TextResource;
import com.ur.lang.react.Recipe;
import com.ur.monitor.Source;
import com.ur.polyscope.controllerinterface.AdditionalInfo;
import com.ur.swing.BindingRegistrationWasClosed;
import com.ur.swing.DisplayMessageFactory;
import com.ur.util.event.Subscription;
import com.ur.util.swing.HTML;
import com.ur.view.constants.dev.TPButtonState;
import com.ur.view.constants.dev.TPType;

import gui.polyscope.DoNotShowAgainToolTipSettings;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.swing.JComponent;
import javax.swing.JLabel;

import net.java.balloontip.BalloonTip;

public class FreedriveToolTip {
    /**
     * Resolved through get() only when a tip is built, not at construction.
     */
    private Provider<HeaderMenu> headerMenuProvider;
    private DoNotShowAgainToolTipSettings settings;
    private G5TextResource textResource;
    /**
     * Handle to the balloon last shown. It is null until the first show and is checked with
     * wasClosed() so a second tip is never stacked on an open one.
     */
    private BindingRegistrationWasClosed freedriveToolTipRegistration;
    /**
     * Both subscriptions stay null when the setting was already off at construction.
     */
    private Subscription tooltipShowSubscription;
    private Subscription tooltipHideSubscription;

    @Inject
    public FreedriveToolTip(final Provider<HeaderMenu> headerMenuProvider, DoNotShowAgainToolTipSettings settings, G5TextResource textResource, @Source(AdditionalInfo.class) Recipe<AdditionalInfo> additionalInfoRecipe) {
        this.headerMenuProvider = headerMenuProvider;
        this.settings = settings;
        this.textResource = textResource;
        if (settings.showFreedriveInfo()) {
            // distinctUntilChanged lets only changes of the mapped boolean through, so repeated
            // PRESSED updates do not rebuild the tip. executeOnUIThread keeps the Swing work on
            // the UI thread.
            tooltipShowSubscription = additionalInfoRecipe
                .map(additionalInfo ->
                        additionalInfo.getTeachPendantType().equals(TPType.THREE_POSITION_ENABLING) &&
                        additionalInfo.getTPButtonState().equals(TPButtonState.PRESSED))
                .distinctUntilChanged()
                .executeOnUIThread()
                .subscribe(pressed -> {
                    // A change to false does nothing here; closing the tip is left to the second
                    // subscription or to the label.
                    if (pressed) {
                        showFreedriveToolTip();
                    }
                });
            // Same pipeline shape, but it becomes true when the pendant reports
            // CLICKED_AND_PRESSED.
            tooltipHideSubscription = additionalInfoRecipe
                .map(additionalInfo ->
                        additionalInfo.getTeachPendantType().equals(TPType.THREE_POSITION_ENABLING) &&
                        additionalInfo.getTPButtonState().equals(TPButtonState.CLICKED_AND_PRESSED))
                .distinctUntilChanged()
                .executeOnUIThread()
                .subscribe(clickedAndPressed -> {
                    // This can fire before any tip was shown. In that case the registration is
                    // null and nothing is removed or silenced.
                    if (clickedAndPressed && freedriveToolTipRegistration != null) {
                        freedriveToolTipRegistration.removeRegistration();
                        silenceTooltip();
                    }
                });
        }
    }

    /**
     * Persists the opt-out and stops both streams. The subscriptions are non-null here because
     * callers are only reached after they were created.
     */
    private void silenceTooltip() {
        settings.setFreedriveInfo(false);
        tooltipShowSubscription.dispose();
        tooltipHideSubscription.dispose();
    }

    private void showFreedriveToolTip() {
        // The setting is read again because it may have changed since construction.
        if (settings.showFreedriveInfo() &&
                (freedriveToolTipRegistration == null || freedriveToolTipRegistration.wasClosed())) {
            JLabel label = new JLabel(HTML.html(textResource.doNotShowAgain()));
            label.setForeground(Color.BLUE);
            label.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    // Runs on a later click, by which time the assignment below has set the field.
                    freedriveToolTipRegistration.removeRegistration();
                    silenceTooltip();
                }
            });
            // The attention message has no timeout, so it stays until it is removed or closed. The
            // clickable label is added to the balloon.
            freedriveToolTipRegistration = DisplayMessageFactory.attentionWithoutTimeout(headerMenuProvider.get(), HTML.html(textResource.freedriveButtonHasChanged()), BalloonTip.AttachLocation.NORTH, new Dimension(), label);
        }
    }
}
