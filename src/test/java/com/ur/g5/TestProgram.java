package com.ur.g5;

import com.ur.g5.impl.Activator;
import com.ur.injection.Builder;

import gui.main.URGUI;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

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

    /**
     * From another thread: waits for the next dialog, types the password into its password field (if it has one),
     * answers it with its option of that index (or OK, where it has no options of its own) and gives its message.
     */
    public static CompletableFuture<Object> answerNextDialog(String password, int option) {
        return CompletableFuture.supplyAsync(() -> {
            try {
                while (true) {
                    for (Window window : Window.getWindows()) {
                        if (window instanceof JDialog && window.isShowing()) {
                            JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
                            SwingUtilities.invokeAndWait(() -> {
                                if (pane.getMessage() instanceof JPasswordField) {
                                    ((JPasswordField) pane.getMessage()).setText(password);
                                }
                                pane.setValue(pane.getOptions() == null ? Integer.valueOf(JOptionPane.OK_OPTION) : pane.getOptions()[option]);
                            });
                            return pane.getMessage();
                        }
                    }
                    Thread.sleep(50);
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
