// Stand-in for Google Maps (play-services-maps, not served here). Maps rendering is not rebuilt:
// the map keeps its camera, markers and shapes as a model and answers projections with Web Mercator
// math, but draws nothing.
package com.google.android.gms.maps;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import dagger.internal.MapBuilder;

/**
 * Makes camera updates; the app's MapBuilder carries each update to GoogleMap.moveCamera.
 */
public final class CameraUpdateFactory {

    private static final ICameraUpdateFactoryDelegate DELEGATE = new ICameraUpdateFactoryDelegate() {
        @Override
        public IObjectWrapper newLatLngZoom(final LatLng latLng, final float zoom) {
            return ObjectWrapper.wrap((CameraUpdateAction) model ->
                    new CameraPosition(latLng, model.clampZoom(zoom), model.camera.tilt, model.camera.bearing));
        }

        @Override
        public IObjectWrapper newLatLngBounds(final LatLngBounds bounds, final int padding) {
            return ObjectWrapper.wrap((CameraUpdateAction) model -> model.cameraForBounds(bounds, padding));
        }
    };

    private CameraUpdateFactory() {
    }

    /**
     * The factory in its wrapped-handle form, for code that builds its MapBuilder itself.
     */
    public static ICameraUpdateFactoryDelegate getDelegate() {
        return DELEGATE;
    }

    private static MapBuilder<Object, Object> update(CameraUpdateAction action) {
        return new MapBuilder<>(ObjectWrapper.wrap(action));
    }

    public static MapBuilder<Object, Object> zoomTo(final float zoom) {
        return update(model -> new CameraPosition(model.camera.target, model.clampZoom(zoom), model.camera.tilt, model.camera.bearing));
    }

    public static MapBuilder<Object, Object> newLatLng(final LatLng latLng) {
        return update(model -> new CameraPosition(latLng, model.camera.zoom, model.camera.tilt, model.camera.bearing));
    }

    public static MapBuilder<Object, Object> newLatLngZoom(final LatLng latLng, final float zoom) {
        return update(model -> new CameraPosition(latLng, model.clampZoom(zoom), model.camera.tilt, model.camera.bearing));
    }

    public static MapBuilder<Object, Object> newCameraPosition(final CameraPosition cameraPosition) {
        return update(model -> new CameraPosition(cameraPosition.target, model.clampZoom(cameraPosition.zoom), cameraPosition.tilt, cameraPosition.bearing));
    }

    public static MapBuilder<Object, Object> newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return update(model -> model.cameraForBounds(bounds, padding));
    }

    /**
     * Fits the bounds into a width x height pixel area at the map's centre (e.g. a circle drawn
     * over the map), padding pixels clear of its sides.
     */
    public static MapBuilder<Object, Object> newLatLngBounds(final LatLngBounds bounds, final int width, final int height, final int padding) {
        return update(model -> model.cameraForBounds(bounds, width, height, padding));
    }
}
