// Stand-in for Google Play services (not served here, and not present on the devices this build
// runs on), written from the app's calls.
package com.google.android.gms.common.util;

public interface Clock {

    long currentTimeMillis();

    long elapsedRealtime();
}
