/*
 * Registers the two ServicesBinder implementations as OSGi services when the bundle starts and
 * unregisters both when it stops. Both are published under the same ServicesBinder interface name,
 * so consumers looking up that name can find either one. The registration handles are kept in
 * fields so stop can release them.
 */
package com.ur.g5.impl;

import com.ur.g5.ServiceBinderImpl;
import com.ur.g5.installation.ServicesBinderImpl;
import com.ur.g5.polyscope.SplashScreen;
import com.ur.injection.ServicesBinder;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

public class Activator implements BundleActivator {
	private ServiceRegistration registration;
	private ServiceRegistration installationRegistration;

	@Override
	public void start(BundleContext bundleContext) throws Exception {
		// These anti-aliasing properties are set before any Swing object is created here,
		// including the SplashScreen below, so text drawn from then on can use smoothed fonts.
		System.setProperty("awt.useSystemAAFontSettings", "on");
		System.setProperty("swing.aatext", "true");
		registration = bundleContext.registerService(ServicesBinder.class.getName(), new ServiceBinderImpl(), null);
		installationRegistration = bundleContext.registerService(ServicesBinder.class.getName(),
				new ServicesBinderImpl(), null);
		@SuppressWarnings("unused")
		SplashScreen ss = new SplashScreen();
	}

	@Override
	public void stop(BundleContext bundleContext) throws Exception {
		registration.unregister();
		installationRegistration.unregister();
	}

}
