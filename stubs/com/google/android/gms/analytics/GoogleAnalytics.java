// Stand-in for Google Analytics (play-services-analytics, not served here). Analytics are not
// rebuilt: nothing is sent.
package com.google.android.gms.analytics;

import android.content.Context;

/**
 * The analytics entry point; one per process.
 */
public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context);
        }
        return instance;
    }
}
