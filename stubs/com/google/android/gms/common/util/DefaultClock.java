// Stand-in for Google Play services (not served here), written from the app's calls.
package com.google.android.gms.common.util;

import android.os.SystemClock;

/**
 * The device clocks.
 */
public final class DefaultClock implements Clock {

    private static final DefaultClock INSTANCE = new DefaultClock();

    public static Clock getInstance() {
        return INSTANCE;
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
