// Stand-in for Google Maps (play-services-maps, not served here; maps rendering is not rebuilt):
// map model types, written from the app's calls.
package com.google.android.gms.maps.model;

/**
 * A dot as wide as the stroke.
 */
public final class Dot extends PatternItem {

    public Dot() {
        super(0f);
    }
}
