package com.calbelor.frescozoomable.zoomable;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * Turns touches on a ZoomableDraweeView into a transform of its image.
 */
public interface ZoomableController {

    /** Told whenever the transform changes. */
    interface Listener {
        void onTransformChanged(Matrix transform);
    }

    void setEnabled(boolean enabled);

    boolean isEnabled();

    void setListener(Listener listener);

    /** Scale of the current transform; 1 when not zoomed. */
    float getScaleFactor();

    boolean isIdentity();

    Matrix getTransform();

    /** Bounds of the image as drawn without zoom, in view coordinates. */
    void setImageBounds(RectF imageBounds);

    void setViewBounds(RectF viewBounds);

    boolean onTouchEvent(MotionEvent event);
}
