package com.ur.g5;

import com.ur.g5.impl.Activator;
import com.ur.injection.Builder;

import gui.main.URGUI;

import org.osgi.framework.BundleContext;

/**
 * Starts the program as URGUI does, without its window, and hands out the container's objects.
 */
public final class TestProgram {

    private TestProgram() {
    }

    public static Builder start() throws Exception {
        BundleContext context = URGUI.startFramework();
        new Activator().start(context);
        Builder builder = URGUI.start(context);
        URGUI.runStartup(builder);
        return builder;
    }
}
