// Stand-in for Google Maps (play-services-maps, not served here). Maps rendering is not rebuilt:
// the map keeps its camera, markers and shapes as a model and answers projections with Web Mercator
// math, but draws nothing.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * The view of one map. It shows an empty area; taps on it reach the map's click listener.
 */
public class MapView extends FrameLayout {

    private static final String STATE_CAMERA = "com.google.android.gms.maps.MapView.camera";

    private final GoogleMap map;
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    private boolean created;
    private float downX;
    private float downY;

    public MapView(Context context) {
        this(context, (GoogleMapOptions) null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, GoogleMapOptions.createFromAttributes(context, attrs));
    }

    public MapView(Context context, GoogleMapOptions options) {
        super(context);
        final float density = context.getResources().getDisplayMetrics().density;
        map = new GoogleMap(new MapModel(new MapModel.ViewSize() {
            @Override
            public int width() {
                return getWidth();
            }

            @Override
            public int height() {
                return getHeight();
            }

            @Override
            public float density() {
                return density;
            }
        }));
        if (options != null && options.camera != null) {
            map.model.camera = options.camera;
        }
        setClickable(true);
    }

    /**
     * Hands the map to the callback on the main thread once the view was created.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        if (created) {
            post(() -> callback.onMapReady(map));
        } else {
            pendingCallbacks.add(callback);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            CameraPosition camera = savedInstanceState.getParcelable(STATE_CAMERA);
            if (camera != null) {
                map.model.camera = camera;
            }
        }
        created = true;
        for (final OnMapReadyCallback callback : pendingCallbacks) {
            post(() -> callback.onMapReady(map));
        }
        pendingCallbacks.clear();
    }

    /**
     * These lifecycle methods have empty bodies, whereas the library's MapView needs them
     * forwarded to run the map.
     */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        pendingCallbacks.clear();
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(STATE_CAMERA, map.model.camera);
    }

    /**
     * Only taps are handled here: a drag or pinch never moves the camera, unlike the library's
     * map, whose gestures pan and zoom it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                    map.onTap((int) event.getX(), (int) event.getY());
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
