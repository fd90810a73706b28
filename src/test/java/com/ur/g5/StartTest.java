/*
 * Starts the framework and the Activator by hand, then the program, and checks the bundle's whole
 * life. Start registers two ServicesBinder services, startup opens the serial number card over the
 * welcome screen, and stop leaves none registered.
 */
package com.ur.g5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ur.g5.impl.Activator;
import com.ur.g5.polyscope.WelcomeScreen;
import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.view.serialnumber.G5SerialNumberScreen;

import gui.main.MainPanel;
import gui.main.URGUI;

import org.junit.Test;
import org.osgi.framework.BundleContext;

public class StartTest {

    @Test
    public void theBundleStartsAndShowsTheWelcomeScreenThenStopUnregistersItsBinders() throws Exception {
        BundleContext context = URGUI.startFramework();
        Activator activator = new Activator();
        activator.start(context);
        assertEquals(2, context.getServiceReferences(ServicesBinder.class.getName(), null).length);

        Builder builder = URGUI.start(context);
        URGUI.runStartup(builder);
        // No serial number is set, so its card opens on top of the welcome screen.
        MainPanel mainPanel = builder.get(MainPanel.class);
        assertEquals(G5SerialNumberScreen.class, mainPanel.getCurrentCard().getClass());
        // Going back pops the serial number card and reveals the welcome screen beneath it.
        mainPanel.navigateBack();
        assertEquals(WelcomeScreen.class, mainPanel.getCurrentCard().getClass());

        activator.stop(context);
        // OSGi answers null, not an empty array, when no service matches.
        assertNull(context.getServiceReferences(ServicesBinder.class.getName(), null));
    }
}
