/*
 * Builds the analytics parts for one app context and holds them; each getter returns the same
 * instance every time. The monitor is initialized inside the constructor, and the logger is
 * created last and receives this component. GoogleAnalytics is looked up only on the first zzde
 * call.
 */
package com.google.android.gms.internal.gtm;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.maps.Projection;

/**
 * The analytics component: the app context (zzrm), a clock (zzsd), the configuration (zzwh), the
 * logger (zzwi), the dispatch state (zzwm) and the monitor (zzwn).
 */
public class zzap {

    public final Context zzrm;
    public final Clock zzsd;
    public final AnalyticsConfiguration zzwh;
    public final Projection zzwi;
    public final AnalyticsDispatchState zzwm;
    public final AnalyticsMonitor zzwn;
    private final zzci zzwo = new zzci();
    private final zzae zzwp = new zzae(100);
    private final com.google.android.gms.analytics.zzk zzwq;
    private GoogleAnalytics zzwr;

    public zzap(Context context) {
        // Keeps the application context, so a short-lived context passed in is not held.
        this.zzrm = context.getApplicationContext();
        this.zzsd = DefaultClock.getInstance();
        this.zzwh = new AnalyticsConfiguration(true);
        this.zzwm = new AnalyticsDispatchState();
        this.zzwn = new AnalyticsMonitor();
        this.zzwn.initialize();
        this.zzwq = new com.google.android.gms.analytics.zzk(this.zzrm);
        // Runs last, so every final field is already set when the logger gets this component; zzwr
        // is still null.
        this.zzwi = new Projection(this);
    }

    /**
     * Fails when a part of the component is missing.
     */
    public static void zza(Object part) {
        // A null part throws IllegalStateException; a non-null part returns without effect.
        if (part == null) {
            throw new IllegalStateException("Analytics service not created/initialized");
        }
    }

    public zzci zzco() {
        return zzwo;
    }

    public com.google.android.gms.analytics.zzk zzcq() {
        return zzwq;
    }

    public zzae zzcs() {
        return zzwp;
    }

    /**
     * Synchronized, so concurrent first calls fetch the instance once and every caller gets the
     * same one.
     */
    public synchronized GoogleAnalytics zzde() {
        if (zzwr == null) {
            zzwr = GoogleAnalytics.getInstance(zzrm);
        }
        return zzwr;
    }
}
