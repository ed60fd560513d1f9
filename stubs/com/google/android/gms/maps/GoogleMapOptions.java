// Stand-in for Google Maps (play-services-maps, not served here). Maps rendering is not rebuilt:
// the map keeps its camera, markers and shapes as a model and answers projections with Web Mercator
// math, but draws nothing.
package com.google.android.gms.maps;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Settings of a new map: its first camera position.
 */
public final class GoogleMapOptions {

    CameraPosition camera;

    /**
     * Option flags that the app's map previews set directly on these options (the hotel map and
     * the sharing card set zzas and clear zzat: a static preview without the map toolbar). Kept
     * for the options' owner; the stand-in map draws nothing either way.
     */
    public Boolean zzas;
    public Boolean zzat;

    /**
     * No map attributes are read from layouts here, so this gives default options (null without
     * attributes).
     */
    public static GoogleMapOptions createFromAttributes(Context context, AttributeSet attrs) {
        return attrs == null ? null : new GoogleMapOptions();
    }

    public GoogleMapOptions camera(CameraPosition camera) {
        this.camera = camera;
        return this;
    }
}
