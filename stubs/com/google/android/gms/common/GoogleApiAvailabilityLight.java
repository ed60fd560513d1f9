// Stand-in for Google Play services (not served here), written from the app's calls.
package com.google.android.gms.common;

public class GoogleApiAvailabilityLight {

    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;
}
