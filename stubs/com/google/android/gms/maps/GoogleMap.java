// Stand-in for Google Maps (play-services-maps, not served here). Maps rendering is not rebuilt:
// the map keeps its camera, markers and shapes as a model and answers projections with Web Mercator
// math, but draws nothing.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

import dagger.internal.MapBuilder;

/**
 * A map: its camera, markers, lines and polygons, and the listeners of camera and clicks. Camera
 * moves, animated or not, take effect at once.
 */
public class GoogleMap {

    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    final MapModel model;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private OnCameraIdleListener onCameraIdleListener;
    private OnCameraMoveListener onCameraMoveListener;
    private OnMapClickListener onMapClickListener;
    /**
     * Stored only: onTap hands every tap to the map click listener, so no marker click ever
     * reaches this listener, unlike the library, which reports taps on markers to it.
     */
    private OnMarkerClickListener onMarkerClickListener;
    private MapStyleOptions mapStyle;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;

    GoogleMap(MapModel model) {
        this.model = model;
    }

    public CameraPosition getCameraPosition() {
        return model.camera;
    }

    public void moveCamera(MapBuilder<?, ?> update) {
        CameraUpdateAction action = ObjectWrapper.unwrap((IObjectWrapper) update.getContributions());
        model.camera = action.apply(model);
        if (onCameraMoveListener != null) onCameraMoveListener.onCameraMove();
        if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
    }

    public void animateCamera(MapBuilder<?, ?> update) {
        moveCamera(update);
    }

    /**
     * durationMs is ignored and onFinish runs before this returns, where the library calls it when
     * the animation ends; onCancel is never called here.
     */
    public void animateCamera(MapBuilder<?, ?> update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) callback.onFinish();
    }

    /**
     * A snapshot of the projection for the camera as it is now.
     */
    public Projection getProjection() {
        final CameraPosition camera = model.camera;
        return new Projection(new IProjectionDelegate() {
            @Override
            public LatLng fromScreenLocation(IObjectWrapper point) {
                return model.fromScreen(camera, (Point) ObjectWrapper.unwrap(point));
            }

            @Override
            public IObjectWrapper toScreenLocation(LatLng location) {
                return ObjectWrapper.wrap(model.toScreen(camera, location));
            }

            @Override
            public VisibleRegion getVisibleRegion() {
                return model.visibleRegion(camera);
            }
        });
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker[] holder = new Marker[1];
        Marker marker = new Marker(options, () -> markers.remove(holder[0]));
        holder[0] = marker;
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        final Polyline[] holder = new Polyline[1];
        Polyline polyline = new Polyline(options, () -> polylines.remove(holder[0]));
        holder[0] = polyline;
        polylines.add(polyline);
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        final Polygon[] holder = new Polygon[1];
        Polygon polygon = new Polygon(options, () -> polygons.remove(holder[0]));
        holder[0] = polygon;
        polygons.add(polygon);
        return polygon;
    }

    /**
     * Removes every marker, line and polygon.
     */
    public void clear() {
        markers.clear();
        polylines.clear();
        polygons.clear();
    }

    /**
     * Always returns true and only stores the style, whereas the library returns false when it
     * detects problems parsing the style.
     */
    public boolean setMapStyle(MapStyleOptions style) {
        this.mapStyle = style;
        return true;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * Only stores the flag, whereas the library throws a SecurityException without location
     * permission and draws the my-location layer.
     */
    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        model.paddingLeft = left;
        model.paddingTop = top;
        model.paddingRight = right;
        model.paddingBottom = bottom;
    }

    public void setMaxZoomPreference(float maxZoomPreference) {
        model.maxZoomPreference = Math.max(model.minZoomPreference, Math.min(MapModel.MAX_ZOOM, maxZoomPreference));
    }

    public float getMaxZoomLevel() {
        return model.maxZoomPreference;
    }

    public float getMinZoomLevel() {
        return model.minZoomPreference;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        this.onCameraIdleListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        this.onCameraMoveListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    /**
     * The map has no tiles to load, so the callback runs at once.
     */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) callback.onMapLoaded();
    }

    /**
     * A tap at a screen point, reported to the map click listener.
     */
    void onTap(int x, int y) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(model.fromScreen(model.camera, new Point(x, y)));
        }
    }
}
