/*
 * Binds display labels for the active program and installation. UpdatableLabel hides how text is
 * measured and set, so DisplayStrategy can truncate names without touching Swing directly.
 * Template adapts a JLabel with a fixed minimum length and maximum pixel width.
 */
package com.ur.g5.polyscope.programandinstallation.externalapi;

import com.ur.lang.StringUtils;
import com.ur.swing.SwingUtil;

import java.awt.FontMetrics;

import javax.swing.JLabel;

public interface ProgramAndInstallation {
    void bindProgram(ProgramAndInstallation.UpdatableLabel programDisplay);

    void bindInstallation(ProgramAndInstallation.UpdatableLabel installationDisplay);

    interface UpdatableLabel {
        int stringWidth(String s);
        void update(String s);

        int minLength();
        int maxWidth();

        class Template implements UpdatableLabel {
            private final JLabel label;
            private final FontMetrics fontMetrics;
            private final int minLength;
            private final int maxWidth;

            public Template(JLabel label, int minLength, int maxWidth) {
                this.label = label;
                // Font metrics are taken once at construction, so later changes to the label's
                // font are not reflected in stringWidth.
                this.fontMetrics = label.getFontMetrics(label.getFont());
                this.minLength = minLength;
                this.maxWidth = maxWidth;
            }

            @Override
            public int stringWidth(String s) {
                return fontMetrics.stringWidth(s);
            }

            @Override
            public void update(String s) {
                // Skips the update when the new text matches the current label text; otherwise
                // setText is deferred through SwingUtil.invokeLater.
                if (StringUtils.equalsAny(s, label.getText())) {
                    return;
                }

                SwingUtil.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        label.setText(s);
                    }
                });
            }

            @Override
            public int minLength() {
                return minLength;
            }

            @Override
            public int maxWidth() {
                return maxWidth;
            }
        }
    }
}
