/*
 * Presents session recording as static calls on one shared controller created with the class.
 * startRecording sets the controller up on first use and then resumes recording. The view lists go
 * to the controller's session manager, and custom events go out through its sendCustomEvent.
 * SetupOptionsBuilder collects the settings that setup receives. isRecording reports false until
 * the controller is initialized, so it can be called at any time.
 */
package com.smartlook.sdk.smartlook;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.sdk.core.SdkController;
import app.sdk.core.SdkControllerImpl;
import app.session2.ContextExtractor;

import com.smartlook.sdk.smartlook.analytics.event.annotations.EventTrackingMode;
import com.smartlook.sdk.smartlook.analytics.video.annotations.RenderingMode;
import com.smartlook.sdk.smartlook.analytics.video.annotations.RenderingModeOption;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The session-recording library as the app calls it: each call is handed on to the library's controller
 * (app.sdk.core), which the app creates here.
 */
public final class Smartlook {

    /**
     * Created once when the class loads and shared by every static method.
     */
    private static final SdkController controller = new SdkControllerImpl();

    private Smartlook() {
    }

    /**
     * Starts recording the app's screens. A library not yet set up is set up first, with the app's package name as
     * its key.
     */
    public static void startRecording() {
        // Setup runs only while the static isInitialized flag is false, so later calls go straight
        // to resumeRecording.
        if (!SdkController.isInitialized) {
            controller.setup(new SetupOptionsBuilder(ContextExtractor.appContext().getPackageName()).build());
        }
        controller.resumeRecording();
    }

    public static void stopRecording() {
        controller.stopRecording();
    }

    public static boolean isRecording() {
        // The flag is checked first, so the session manager is not asked before setup.
        return SdkController.isInitialized && controller.sessionManager().isCurrentSessionRecording();
    }

    /**
     * Views that recordings may show although they hold user input.
     */
    public static void registerWhitelistedViews(List<? extends View> views) {
        for (View view : views) {
            // Weak references let each view be collected once its screen is gone.
            controller.sessionManager().getTrackedViews().add(new WeakReference<>(view));
        }
    }

    /**
     * Views that recordings must hide.
     */
    public static void registerBlacklistedViews(List<? extends View> views) {
        for (View view : views) {
            controller.sessionManager().getIgnoredViews().add(new WeakReference<>(view));
        }
    }

    public static void trackCustomEvent(String name, Bundle properties) {
        // Copies every Bundle entry into a map for the JSON object; properties must not be null,
        // since keySet is called on it.
        Map<String, Object> values = new HashMap<>();
        for (String key : properties.keySet()) {
            values.put(key, properties.get(key));
        }
        controller.sendCustomEvent(name, new JSONObject(values));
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

        /**
         * Package-private, so code outside this package gets options through
         * SetupOptionsBuilder.build.
         */
        SetupOptions(SetupOptionsBuilder builder) {
            this.smartlookAPIKey = builder.apiKey;
            this.startNewSession = builder.startNewSession;
            this.startNewSessionAndUser = builder.startNewSessionAndUser;
            // The list is copied and wrapped as unmodifiable, so the options stay fixed if the
            // builder's list changes after build.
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
        /**
         * Defaults: adaptive framerate on and crash tracking DEFAULT; fps and both rendering
         * settings stay null unless set.
         */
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

        /**
         * The int is boxed into the Integer field, which stays null if this is never called.
         */
        public SetupOptionsBuilder setFps(int fps) {
            this.fps = fps;
            return this;
        }

        /**
         * Only turns the flag on; a builder cannot turn it back off.
         */
        public SetupOptionsBuilder startNewSession() {
            this.startNewSession = true;
            return this;
        }

        public SetupOptionsBuilder startNewSessionAndUser() {
            this.startNewSessionAndUser = true;
            return this;
        }

        /**
         * Each call makes new options from the builder's current state.
         */
        public SetupOptions build() {
            return new SetupOptions(this);
        }
    }
}
