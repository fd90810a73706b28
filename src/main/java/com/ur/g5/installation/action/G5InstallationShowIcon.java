/*
 * Shows or clears an icon for a component by firing a ShowIconListener event through the injected
 * EventManager; clearing fires the same event with a blank image instead of null.
 */
package com.ur.g5.installation.action;

import com.ur.injection.HasKey;
import com.ur.polyscope.viewfacade.lang.ShowIcon;
import com.ur.resources.ImageResource;
import com.ur.swing.card.ShowIconListener;
import com.ur.util.event.EventManager;
import com.ur.util.event.NotificationStrategy;

import java.awt.Component;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.swing.Icon;

@HasKey("g5-installation")
@Singleton
public class G5InstallationShowIcon implements ShowIcon {

    private EventManager manager;

    @Inject
    public G5InstallationShowIcon(EventManager manager) {
        this.manager = manager;
    }

    public void show(final Icon thisIcon, final Component forChildComponent) {
        setIcon(forChildComponent, thisIcon);
    }

    public void clearIcon(Component forChildComponent) {
        setIcon(forChildComponent, ImageResource.blank());
    }

    private void setIcon(final Component forChildComponent, final Icon thisIcon) {
        // The strategy calls setIcon on the listener with the unchanged component and icon;
        // matching the component to a screen is left to the listener.
        manager.fireEvent(ShowIconListener.class, new NotificationStrategy<ShowIconListener>() {
            @Override
            public void notify(ShowIconListener listener) {
                listener.setIcon(forChildComponent, thisIcon);
            }
        });
    }
}
