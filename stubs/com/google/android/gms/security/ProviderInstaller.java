// Stand-in for Google Play services (not served here), written from the app's calls. The devices
// this build runs on count as having them (see GoogleApiAvailability).
package com.google.android.gms.security;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

/**
 * Would update the security provider from Play services; there is no newer provider to install
 * here, so the platform's provider stays, as when the real one finds it up to date.
 */
public final class ProviderInstaller {

    private ProviderInstaller() {
    }

    public static void installIfNeeded(Context context) throws GooglePlayServicesNotAvailableException {
    }
}
