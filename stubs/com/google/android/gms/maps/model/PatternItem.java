// Stand-in for Google Maps (play-services-maps, not served here; maps rendering is not rebuilt):
// map model types, written from the app's calls.
package com.google.android.gms.maps.model;

/**
 * One element of a stroke pattern: a gap or a dot.
 */
public class PatternItem {

    final float length;

    PatternItem(float length) {
        this.length = length;
    }
}
