/*
 * Stores the run-screen speed-slider flag in the "run.properties" module settings. The getter
 * returns false when the key is absent; the setter stores the value as a string, writes the file
 * at once and logs a failed write instead of throwing it.
 */
package com.ur.g5.runscreen;

import com.ur.lang.persist.WriteableModuleSettings;
import com.ur.polyscope.java.logger.LogFactory;
import com.ur.polyscope.java.logger.Logger;

import java.io.IOException;

import javax.inject.Singleton;

@Singleton
public class RunScreenSettings {


    private Logger LOG = LogFactory.createLogger(RunScreenSettings.class);
    /**
     * Shared by the getter and setter; the singleton scope keeps one instance.
     */
    WriteableModuleSettings settings=new WriteableModuleSettings("run.properties");

    public static final String SHOW_SPEED_SLIDER_ON_RUN_SCREEN = "ShowSpeedSliderOnRunScreen";

    public boolean isShowSpeedSliderOnRunscreenEnabled() {
        return settings.properties().getBoolean(SHOW_SPEED_SLIDER_ON_RUN_SCREEN,false);
    }

    public void setShowSpeedSliderOnRunscreenEnabled(boolean enabled) {
        settings.properties().setProperty(SHOW_SPEED_SLIDER_ON_RUN_SCREEN,Boolean.toString(enabled));
        try {
            settings.write();
        } catch (IOException e) {
            LOG.error("Failed to write speedslider entry",e.getMessage());
        }
    }

}
