// Stand-in for Google Play services (not served here), written from the app's calls.
package com.google.android.gms.common.util;

public interface Clock {

    long currentTimeMillis();

    long elapsedRealtime();
}
