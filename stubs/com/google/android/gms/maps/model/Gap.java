// Stand-in for Google Maps (play-services-maps, not served here; maps rendering is not rebuilt):
// map model types, written from the app's calls.
package com.google.android.gms.maps.model;

/**
 * A gap of the given length in pixels.
 */
public final class Gap extends PatternItem {

    public Gap(float length) {
        super(length);
    }
}
