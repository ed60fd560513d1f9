// Stand-in for Google Play services location (play-services-location, not served here), written
// from the calls of the app and of RxLocation. Play services are missing here, so nothing reaches a
// location service; these types only carry the requests.
package com.google.android.gms.location;

/**
 * The fused location provider of Play services.
 */
public interface FusedLocationProviderApi {
}
