// Stand-in for the OneSignal push SDK (not served here). Push is not rebuilt: the app id and log
// levels are kept, and no device is registered for pushes.
package com.onesignal;

import android.content.Context;

public final class OneSignal {

    public enum LOG_LEVEL {
        NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE
    }

    /** Log level for logcat; the app assigns it directly. */
    public static LOG_LEVEL logCatLevel = LOG_LEVEL.WARN;
    /** Log level for on-screen log dialogs (none are shown by this stand-in). */
    public static LOG_LEVEL visualLogLevel = LOG_LEVEL.NONE;
    private static Context appContext;
    private static String appId;

    private OneSignal() {
    }

    public static LOG_LEVEL getLogCatLevel() {
        return logCatLevel;
    }

    public static void setLogCatLevel(LOG_LEVEL level) {
        logCatLevel = level;
    }

    public static LOG_LEVEL getVisualLogLevel() {
        return visualLogLevel;
    }

    public static void setVisualLogLevel(LOG_LEVEL level) {
        visualLogLevel = level;
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
    }
}
