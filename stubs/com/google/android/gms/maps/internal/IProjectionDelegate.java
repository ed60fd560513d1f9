// Stand-in for Google Maps (play-services-maps, not served here). Maps rendering is not rebuilt:
// the map keeps its camera, markers and shapes as a model and answers projections with Web Mercator
// math, but draws nothing.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Converts between map coordinates and screen points (wrapped android.graphics.Point).
 */
public interface IProjectionDelegate {

    LatLng fromScreenLocation(IObjectWrapper point) throws RemoteException;

    IObjectWrapper toScreenLocation(LatLng location) throws RemoteException;

    VisibleRegion getVisibleRegion() throws RemoteException;
}
