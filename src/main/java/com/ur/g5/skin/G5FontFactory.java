/*
 * Maps abstract typeface, style and size requests to concrete AWT fonts. The two base sizes are
 * fixed in the constructor from the language setting: Russian gets 12 and 13 instead of 16 and 18.
 * Every relative size is then an offset from one of those bases. SANS_SERIF, and any typeface not
 * listed, resolves to DejaVu.
 */
package com.ur.g5.skin;

import com.ur.swing.LanguageConfiguration;
import com.ur.swing.URFontFactory;
import com.ur.view.Settings;

import java.awt.Font;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The factory that creates fonts used by G5.
 * 
 */
@Singleton
public class G5FontFactory extends URFontFactory.Template {

    private static final int LARGE_SIZE = 18;

    private static final int DEFAULT_SIZE = 16;

    public static final String DEFAULT_FONT = "DejaVu";

    private final int defaultSize;
    private final int largeSize;

    @Inject
    public G5FontFactory() {
        // The language is read only once here, so as long as the singleton lives, a later language
        // change does not alter these base sizes.
        if (Settings.getLanguage() == LanguageConfiguration.SupportedLanguage.ru) {
            defaultSize = DEFAULT_SIZE - 4;
            largeSize = LARGE_SIZE - 5;
        } else {
            defaultSize = DEFAULT_SIZE;
            largeSize = LARGE_SIZE;
        }
    }

    @Override
    public Font getRelativeFont(final URFontFactory.Typeface typeface, final URFontFactory.Style style,
            final URFontFactory.Size size) {
        String jPolyScreenFont = null;
        switch (typeface) {
            case MONOSPACED:
                jPolyScreenFont = "Monospaced";
                break;
            case SANS_SERIF:
                jPolyScreenFont = DEFAULT_FONT;
                break;
            case SERIF:
                jPolyScreenFont = "Serif";
                break;
            default:
                jPolyScreenFont = DEFAULT_FONT;
                break;
        }
        // Any style not listed keeps 0, which is Font.PLAIN; BOLD plus ITALIC gives the same bits
        // as combining them with OR.
        int jPolyScreenStyle = 0;
        switch (style) {
            case BOLD:
                jPolyScreenStyle = Font.BOLD;
                break;
            case ITALIC:
                jPolyScreenStyle = Font.ITALIC;
                break;
            case BOLD_ITALIC:
                jPolyScreenStyle = Font.BOLD + Font.ITALIC;
                break;
        }
        // Sizes for the default language are TINY 10, VERY_SMALL 12, SMALL 14, MEDIUM 17, LARGE
        // 18, VERY_LARGE 20, MAIN_HEADING_SIZE 28, HUGE 40 and 16 for anything else. For Russian
        // they are 8, 8, 10, 13, 13, 15, 24, 36 and 12.
        int fontSize = 0;
        switch (size) {
            case TINY:
                // Russian subtracts less because its base is already smaller: Russian gets 12 - 4
                // = 8, and other languages get 16 - 6 = 10.
                if (Settings.getLanguage() == LanguageConfiguration.SupportedLanguage.ru) {
                    fontSize = defaultSize - 4;
                } else {
                    fontSize = defaultSize - 6;
                }
                break;
            case VERY_SMALL:
                fontSize = defaultSize - 4;
                break;
            case SMALL:
                fontSize = defaultSize - 2;
                break;
            case MEDIUM:
                fontSize = defaultSize + 1;
                break;
            case LARGE:
                fontSize = largeSize;
                break;
            case VERY_LARGE:
                fontSize = largeSize + 2;
                break;
            case MAIN_HEADING_SIZE:
                fontSize = defaultSize + 12;
                break;
            case HUGE:
                fontSize = defaultSize + 24;
                break;
            default:
                fontSize = defaultSize;
                break;
        }
        return new Font(jPolyScreenFont, jPolyScreenStyle, fontSize);
    }
}
