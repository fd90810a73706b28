package com.ur.g5;

import com.ur.g5.impl.Activator;
import com.ur.injection.Builder;

import gui.main.URGUI;

import java.awt.Component;
import java.awt.Container;
import java.util.function.Predicate;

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

    /**
     * The first component below the container, depth first, that is of the type and matches.
     */
    public static <T> T find(Container container, Class<T> type, Predicate<T> match) {
        for (Component component : container.getComponents()) {
            if (type.isInstance(component) && match.test(type.cast(component))) {
                return type.cast(component);
            }
            T found = component instanceof Container ? find((Container) component, type, match) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
