// Stand-in for the Smartlook session-recording SDK (not served here). Session recording is a
// remote analytics service and is not rebuilt: recording is only a flag, nothing is captured or sent.
package com.smartlook.sdk.smartlook;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.smartlook.sdk.smartlook.analytics.event.annotations.EventTrackingMode;
import com.smartlook.sdk.smartlook.analytics.video.annotations.RenderingMode;
import com.smartlook.sdk.smartlook.analytics.video.annotations.RenderingModeOption;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Smartlook {

    private static volatile boolean recording;
    private static final List<WeakReference<View>> whitelistedViews = new ArrayList<>();
    private static final List<WeakReference<View>> blacklistedViews = new ArrayList<>();

    private Smartlook() {
    }

    public static void startRecording() {
        recording = true;
    }

    public static void stopRecording() {
        recording = false;
    }

    public static boolean isRecording() {
        return recording;
    }

    /**
     * Views that recordings may show although they hold user input.
     */
    public static synchronized void registerWhitelistedViews(List<? extends View> views) {
        for (View view : views) {
            whitelistedViews.add(new WeakReference<>(view));
        }
    }

    /**
     * Views that recordings must hide.
     */
    public static synchronized void registerBlacklistedViews(List<? extends View> views) {
        for (View view : views) {
            blacklistedViews.add(new WeakReference<>(view));
        }
    }

    /**
     * Events are not sent anywhere here.
     */
    public static void trackCustomEvent(String name, Bundle properties) {
    }

    /**
     * The settings of an SDK setup.
     */
    public static final class SetupOptions {

        public final String smartlookAPIKey;
        public final boolean startNewSession;
        public final boolean startNewSessionAndUser;
        public final List<EventTrackingMode> eventTrackingModes;
        public final boolean adaptiveFramerateEnabled;
        public final boolean experimental;
        public final Integer fps;
        public final RenderingMode renderingMode;
        public final RenderingModeOption renderingModeOption;
        public final CrashTrackingMode crashTrackingMode;
        public final Activity activity;

        SetupOptions(SetupOptionsBuilder builder) {
            this.smartlookAPIKey = builder.apiKey;
            this.startNewSession = builder.startNewSession;
            this.startNewSessionAndUser = builder.startNewSessionAndUser;
            this.eventTrackingModes = Collections.unmodifiableList(new ArrayList<>(builder.eventTrackingModes));
            this.adaptiveFramerateEnabled = builder.adaptiveFramerateEnabled;
            this.experimental = builder.experimental;
            this.fps = builder.fps;
            this.renderingMode = builder.renderingMode;
            this.renderingModeOption = builder.renderingModeOption;
            this.crashTrackingMode = builder.crashTrackingMode;
            this.activity = builder.activity;
        }
    }

    public static final class SetupOptionsBuilder {

        private final String apiKey;
        private boolean startNewSession;
        private boolean startNewSessionAndUser;
        private final List<EventTrackingMode> eventTrackingModes = new ArrayList<>();
        private boolean adaptiveFramerateEnabled = true;
        private boolean experimental;
        private Integer fps;
        private RenderingMode renderingMode;
        private RenderingModeOption renderingModeOption;
        private CrashTrackingMode crashTrackingMode = CrashTrackingMode.DEFAULT;
        private Activity activity;

        public SetupOptionsBuilder(String apiKey) {
            this.apiKey = apiKey;
        }

        public SetupOptionsBuilder useAdaptiveFramerate(boolean enabled) {
            this.adaptiveFramerateEnabled = enabled;
            return this;
        }

        public SetupOptionsBuilder setFps(int fps) {
            this.fps = fps;
            return this;
        }

        public SetupOptionsBuilder startNewSession() {
            this.startNewSession = true;
            return this;
        }

        public SetupOptionsBuilder startNewSessionAndUser() {
            this.startNewSessionAndUser = true;
            return this;
        }

        public SetupOptions build() {
            return new SetupOptions(this);
        }
    }
}
