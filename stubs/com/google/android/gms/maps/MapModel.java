// Stand-in for Google Maps (play-services-maps, not served here). Maps rendering is not rebuilt:
// the map keeps its camera, markers and shapes as a model and answers projections with Web Mercator
// math, but draws nothing.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * The state and the Web Mercator math of one map: the world is 256 dp wide at zoom 0 and doubles
 * with each zoom level; the camera target sits at the centre of the area inside the padding.
 */
final class MapModel {

    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    interface ViewSize {
        int width();

        int height();

        float density();
    }

    private final ViewSize viewSize;
    CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0f, 0f);
    int paddingLeft;
    int paddingTop;
    int paddingRight;
    int paddingBottom;
    float minZoomPreference = MIN_ZOOM;
    float maxZoomPreference = MAX_ZOOM;

    MapModel(ViewSize viewSize) {
        this.viewSize = viewSize;
    }

    float clampZoom(float zoom) {
        return Math.max(minZoomPreference, Math.min(maxZoomPreference, zoom));
    }

    int width() {
        return Math.max(viewSize.width(), 1);
    }

    int height() {
        return Math.max(viewSize.height(), 1);
    }

    private double worldSize(float zoom) {
        return 256.0 * viewSize.density() * Math.pow(2.0, zoom);
    }

    private double[] toWorld(LatLng latLng, float zoom) {
        double size = worldSize(zoom);
        double x = (latLng.longitude + 180.0) / 360.0 * size;
        double sinLatitude = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latLng.latitude))));
        double y = (0.5 - Math.log((1 + sinLatitude) / (1 - sinLatitude)) / (4 * Math.PI)) * size;
        return new double[]{x, y};
    }

    private LatLng fromWorld(double x, double y, float zoom) {
        double size = worldSize(zoom);
        double longitude = x / size * 360.0 - 180.0;
        double n = Math.PI - 2.0 * Math.PI * y / size;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(latitude, longitude);
    }

    private double centerX() {
        return paddingLeft + (width() - paddingLeft - paddingRight) / 2.0;
    }

    private double centerY() {
        return paddingTop + (height() - paddingTop - paddingBottom) / 2.0;
    }

    Point toScreen(CameraPosition position, LatLng latLng) {
        double[] center = toWorld(position.target, position.zoom);
        double[] point = toWorld(latLng, position.zoom);
        return new Point((int) Math.round(point[0] - center[0] + centerX()), (int) Math.round(point[1] - center[1] + centerY()));
    }

    LatLng fromScreen(CameraPosition position, Point point) {
        double[] center = toWorld(position.target, position.zoom);
        return fromWorld(center[0] + point.x - centerX(), center[1] + point.y - centerY(), position.zoom);
    }

    VisibleRegion visibleRegion(CameraPosition position) {
        LatLng nearLeft = fromScreen(position, new Point(0, height()));
        LatLng nearRight = fromScreen(position, new Point(width(), height()));
        LatLng farLeft = fromScreen(position, new Point(0, 0));
        LatLng farRight = fromScreen(position, new Point(width(), 0));
        LatLngBounds bounds = new LatLngBounds(
                new LatLng(nearLeft.latitude, nearLeft.longitude),
                new LatLng(farRight.latitude, farRight.longitude));
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }

    /**
     * The camera that shows the whole bounds, padding pixels clear of each side.
     */
    CameraPosition cameraForBounds(LatLngBounds bounds, int padding) {
        return cameraForBounds(bounds, width() - paddingLeft - paddingRight, height() - paddingTop - paddingBottom, padding);
    }

    /**
     * The camera that shows the whole bounds inside an area of width x height pixels at the
     * map's centre, padding pixels clear of each side of that area.
     */
    CameraPosition cameraForBounds(LatLngBounds bounds, int areaWidth, int areaHeight, int padding) {
        double availableWidth = Math.max(areaWidth - 2.0 * padding, 1.0);
        double availableHeight = Math.max(areaHeight - 2.0 * padding, 1.0);
        double[] southwest = toWorld(bounds.southwest, 0f);
        double[] northeast = toWorld(bounds.northeast, 0f);
        double worldWidth = worldSize(0f);
        double spanX = northeast[0] - southwest[0];
        if (spanX < 0) {
            spanX += worldWidth;
        }
        double spanY = Math.abs(southwest[1] - northeast[1]);
        double zoomX = spanX <= 0 ? MAX_ZOOM : Math.log(availableWidth / spanX) / Math.log(2);
        double zoomY = spanY <= 0 ? MAX_ZOOM : Math.log(availableHeight / spanY) / Math.log(2);
        float zoom = clampZoom((float) Math.min(zoomX, zoomY));
        return new CameraPosition(bounds.getCenter(), zoom, camera.tilt, camera.bearing);
    }
}
