/*
 * Shows an undecorated frame with a background image, texts and a progress bar while the main GUI
 * initializes. The constructor builds the frame and starts a background thread. That thread polls
 * every half second until URGUI reports it is initialized, and estimates progress from elapsed
 * time against the previous startup duration stored in platform.properties. Time spent while a
 * dialog is showing is left out of the elapsed time. When initialization is done, the thread saves
 * the measured duration for the next start, shows 100% for a second, makes the main GUI visible
 * and then hides and disposes the splash frame.
 */
package com.ur.g5.polyscope;

import com.ur.g5.SplashScreenResource;
import com.ur.lang.persist.WriteableModuleSettings;
import com.ur.swing.aspects.UIInvokeAndWait;
import com.ur.swing.g3.UniversalRobotsLookAndFeel;
import com.ur.util.Waiting;
import com.ur.util.swing.HTML;

import gui.main.URGUI;
import gui.tools.LanguagePack;
import gui.tools.URDialogCreator;
import gui.tools.dialogs.NoDialogShowing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.plaf.basic.BasicProgressBarUI;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * A basic splash screen implementation.
 */
public class SplashScreen extends javax.swing.JPanel {

    private static final String FONT_TYPE_DEJAVU = "DejaVu";
    /**
     * Shared by all instances; holds the previous startup duration under splashScreenTimer.
     */
    private static final WriteableModuleSettings settings = new WriteableModuleSettings("platform.properties");

    /**
     * The window that the background thread shows and later disposes.
     */
    private static JFrame frame;
    private JProgressBar loadingProgress;
    private JLabel percentage;

    public SplashScreen() {
        initComponents();
        frame = new JFrame();
        frame.setName("SPLASH_SCREEN_NAME");
        // Closing the splash window exits the JVM.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(this);
        frame.setResizable(false);
        frame.setUndecorated(true);
        frame.pack();
        // A null argument centers the frame on the screen.
        frame.setLocationRelativeTo(null);
        loadingProgress.setValue(0);
        showSplash();
    }

    private void showSplash() {
        // Runs on its own thread so that the waiting loop does not block the constructor's caller.
        new Thread() {
            @Override
            public void run() {
                frame.setVisible(true);
                trackProgress();
                frame.setVisible(false);
                frame.dispose();
            }

            private void trackProgress() {
                long startTime = System.currentTimeMillis();
                while (!URGUI.isInitialized()) {
                    if (URDialogCreator.isShowingADialog()) {
                        // Don't count the time spent waiting for the active dialog.
                        final long startWait = System.currentTimeMillis();
                        // The wait is capped at two days and its length is added to startTime, so
                        // progress resumes where it stopped. For example, if startTime is 1000 and
                        // the wait lasts 5000 ms, startTime becomes 6000.
                        Waiting.until(new NoDialogShowing(), 2, TimeUnit.DAYS);
                        final long waitedFor = System.currentTimeMillis() - startWait;

                        startTime += waitedFor;
                    } else {
                        Waiting.pause(500, TimeUnit.MILLISECONDS);
                        // Progress is elapsed time over the stored duration times 100. For
                        // example, 10500 ms against the default of 21000 ms gives 50. The value
                        // exceeds 100 when startup is slower than last time.
                        updateProgress(((System.currentTimeMillis() - startTime) / (float) getSplashScreenTimer()) * 100.0f);
                    }
                }
                // Stores the measured duration, excluding dialog waits, as the estimate for the
                // next startup.
                setSplashScreenTimer(System.currentTimeMillis() - startTime);
                updateProgress(100.0f);

                // Sleep just a little more so the 100% is shown for a second
                Waiting.pause(1, TimeUnit.SECONDS);
                URGUI.setVisibleAndRequestFocus();
            }

        }.start();
    }

    private long getSplashScreenTimer() {
        // Defaults to 21000 ms when no value has been stored yet.
        return settings.properties().getLong("splashScreenTimer", 21000);
    }

    private void setSplashScreenTimer(long time) {
        // Stored as a decimal string; a failed write is only printed and does not stop startup.
        settings.properties().setProperty("splashScreenTimer", time+"");
        try {
            settings.write();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @UIInvokeAndWait
    protected void updateProgress(float tick) {
        // The int cast truncates, so 49.9 becomes 49. The label clamps values above 100, so 130.7
        // shows as 100%.
        loadingProgress.setValue((int) tick);
        if (tick > 100f) {
            tick = 100f;
        }
        percentage.setText(HTML.html(HTML.h2((int) tick + "%")));
    }

    private void initComponents() {
        // The panel is fixed to the size of the splash image, which paintComponent draws at the
        // origin.
        Dimension size = new Dimension(SplashScreenResource.splash().getIconWidth(), SplashScreenResource.splash().getIconHeight());

        setPreferredSize(size);
        setMinimumSize(size);
        setMaximumSize(size);

        setLayout(new BorderLayout());

        JLabel designedAndBuildTitle = new JLabel(LanguagePack.getTextResource().designedAndBuiltInDenmark());
        // A width of -1 with a height of 60 gives this label a fixed height of 60.
        designedAndBuildTitle.setPreferredSize(new Dimension(-1, 60));
        designedAndBuildTitle.setFont(new Font(FONT_TYPE_DEJAVU, Font.PLAIN, 14));
        designedAndBuildTitle.setForeground(Color.gray);
        designedAndBuildTitle.setHorizontalAlignment(JLabel.CENTER);

        JLabel worldsBestLogo = new JLabel(HTML.html(LanguagePack.getTextResource().theWorldsFirstInCollaborativeRobots()));
        worldsBestLogo.setFont(new Font(FONT_TYPE_DEJAVU, Font.PLAIN, 16));
        worldsBestLogo.setForeground(Color.WHITE);

        JLabel loadingMessage = new JLabel();
        loadingMessage.setForeground(UniversalRobotsLookAndFeel.UNIVERSAL_ROBOTS_BLUE);
        loadingMessage.setFont(new Font(FONT_TYPE_DEJAVU, Font.PLAIN, 12));
        loadingMessage.setHorizontalAlignment(JLabel.CENTER);
        loadingMessage.setText(LanguagePack.getTextResource().splashScreenLoading());

        percentage = new JLabel();
        percentage.setFont(new Font(FONT_TYPE_DEJAVU, Font.BOLD, 18));
        percentage.setHorizontalAlignment(JLabel.CENTER);
        percentage.setForeground(UniversalRobotsLookAndFeel.UNIVERSAL_ROBOTS_BLUE);

        loadingProgress = new JProgressBar();
        loadingProgress.setOpaque(false);
        loadingProgress.setBorder(BorderFactory.createEmptyBorder());
        loadingProgress.setForeground(UniversalRobotsLookAndFeel.UNIVERSAL_ROBOTS_BLUE);
        loadingProgress.setUI(new BasicProgressBarUI() {
            @Override
            protected Color getSelectionForeground() {
                return Color.black;
            }

            @Override
            protected Color getSelectionBackground() {
                return Color.black;
            }
        });
        loadingProgress.setFont(new Font(FONT_TYPE_DEJAVU, Font.PLAIN, 10));

        JPanel floatingTextPanel = new JPanel(new AbsoluteLayout());
        floatingTextPanel.setOpaque(false);
        // Placed at absolute position 765,150 with size 400x80 inside the center panel.
        floatingTextPanel.add(worldsBestLogo, new AbsoluteConstraints(new Point(765, 150), new Dimension(400, 80)));

        JPanel bottomPanel = new JPanel(new BorderLayout());
        bottomPanel.setOpaque(false);

        bottomPanel.add(loadingMessage, BorderLayout.NORTH);
        bottomPanel.add(percentage, BorderLayout.CENTER);
        bottomPanel.add(loadingProgress, BorderLayout.SOUTH);

        add(designedAndBuildTitle, BorderLayout.NORTH);
        add(floatingTextPanel, BorderLayout.CENTER);
        add(bottomPanel, BorderLayout.SOUTH);
    }

    @Override
    public void paintComponent(Graphics g) {
        Icon i = SplashScreenResource.splash();
        i.paintIcon(this, g, 0,0);
    }

    /**
     * Constructing the splash starts its thread, which then waits for URGUI to finish
     * initializing.
     */
    public static void main(String args[]) {
        new SplashScreen();
    }
}
