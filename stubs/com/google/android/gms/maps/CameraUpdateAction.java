// Stand-in for Google Maps (play-services-maps, not served here). Maps rendering is not rebuilt:
// the map keeps its camera, markers and shapes as a model and answers projections with Web Mercator
// math, but draws nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * The camera change a camera update stands for, worked out against the map it is applied to.
 */
interface CameraUpdateAction {

    CameraPosition apply(MapModel model);
}
