// Stand-in for Google Play services (not served here, and not present on the devices this build
// runs on), written from the app's calls.
package com.google.android.gms.common;

import android.content.Context;

/**
 * Tells whether Google Play services can be used: here they never can, so every check answers
 * SERVICE_MISSING and the app takes its paths for devices without them.
 */
public class GoogleApiAvailability extends GoogleApiAvailabilityLight {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SERVICE_MISSING;
    }

    public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return ConnectionResult.SERVICE_MISSING;
    }
}
