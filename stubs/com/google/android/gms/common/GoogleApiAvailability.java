// Stand-in for Google Play services (not served here), written from the app's calls. The devices
// this build runs on count as having them, up to date.
package com.google.android.gms.common;

import android.content.Context;

/**
 * Tells whether Google Play services can be used: here they always can, so every check answers
 * SUCCESS and the app takes its paths for devices with them.
 */
public class GoogleApiAvailability extends GoogleApiAvailabilityLight {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return ConnectionResult.SUCCESS;
    }
}
