/*
 * Checks the G5 text resource, the image resource classes and the font factory against one started
 * program. Texts fill placeholders or fall back to their key, icons load with fixed heights,
 * another generation gives blank icons through a fresh class loader, and Russian shrinks the
 * fonts.
 */
package com.ur.g5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ur.g5.impl.G5TextResourceImpl;
import com.ur.g5.skin.G5FontFactory;
import com.ur.injection.Builder;
import com.ur.swing.URFontFactory;
import com.ur.view.constants.dev.OperationalMode;

import java.net.URL;
import java.net.URLClassLoader;

import javax.swing.Icon;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class TextIconAndFontResourcesTest {

    private static Builder builder;

    @BeforeClass
    public static void start() throws Exception {
        builder = TestProgram.start();
    }

    @After
    public void resetLanguage() {
        // Runs after each test, so the Russian setting does not reach later tests.
        System.clearProperty("g5.language");
    }

    @Test
    public void textsFillTheirPlaceholdersAndFallBackToTheKey() {
        G5TextResourceImpl text = (G5TextResourceImpl) builder.get(G5TextResource.class);

        assertEquals("Operational mode: Automatic", text.operationalMode(OperationalMode.AUTOMATIC));
        assertEquals("The operational mode cannot be changed here. It is controlled by the safety I/O.",
                text.UnableToChangeOperationalMode("the safety I/O"));
        // DISABLED has no entry of its own, so the whole text falls back to its key.
        assertEquals("!operationalMode!", text.operationalMode(OperationalMode.DISABLED));
        assertEquals("What do you want to do first?", text.getDefaultLocale().whatDoFirst());
    }

    @Test
    public void eachImageResourceLoadsItsIconsWithTheirSize() {
        assertIcon(G5MenuImageResource.manualLarge(), "/images/menu/manual_large.png", 48);
        assertIcon(G5ControlsImageResource.play(), "/images/controls/play.png", 32);
        assertIcon(SplashScreenResource.splash(), "/images/splash/splash.png", 800);
        assertNotNull(G5ControlsImageResource.asResource(G5ControlsImageResource.play()));
    }

    @Test
    public void anotherGenerationsMissingImagesGiveBlankIcons() throws Exception {
        // A loader of its own initializes the resource classes again, under the other generation.
        System.setProperty("polyscope.generation", "g3");
        URL classes = G5MenuImageResource.class.getProtectionDomain().getCodeSource().getLocation();
        // The platform loader as parent does not see the test classpath, so requests for com.ur.g5
        // classes fall through to this loader's own URL.
        try (URLClassLoader loader = new URLClassLoader(new URL[] { classes }, ClassLoader.getPlatformClassLoader())) {
            for (String[] each : new String[][] { { "G5MenuImageResource", "manualLarge" }, { "G5ControlsImageResource", "play" }, { "SplashScreenResource", "splash" } }) {
                // Each pair is a class and its static no-argument method; invoke gets null because
                // there is no instance.
                Icon icon = (Icon) loader.loadClass("com.ur.g5." + each[0]).getMethod(each[1]).invoke(null);
                // A height of 1 marks the blank icon, against 48, 32 and 800 for the real ones.
                assertEquals(1, icon.getIconHeight());
            }
        } finally {
            // Cleared in finally so later tests see the default generation even when an assertion
            // fails.
            System.clearProperty("polyscope.generation");
        }
    }

    private static void assertIcon(Icon icon, String description, int height) {
        // The cast assumes an ImageIcon; its description holds the resource path.
        assertEquals(description, ((javax.swing.ImageIcon) icon).getDescription());
        assertEquals(height, icon.getIconHeight());
    }

    @Test
    public void russianShrinksTheFontSizes() {
        URFontFactory fonts = builder.get(URFontFactory.class);
        assertEquals(28, fonts.getRelativeFont(URFontFactory.Size.MAIN_HEADING_SIZE).getSize());
        assertEquals(10, fonts.getRelativeFont(URFontFactory.Size.TINY).getSize());

        System.setProperty("g5.language", "ru");
        // Fresh factories are made after the property is set instead of reusing the container's;
        // MAIN_HEADING_SIZE drops from 28 to 24 and TINY from 10 to 8.
        assertEquals(24, new G5FontFactory().getRelativeFont(URFontFactory.Size.MAIN_HEADING_SIZE).getSize());
        assertEquals(8, new G5FontFactory().getRelativeFont(URFontFactory.Size.TINY).getSize());
    }
}
