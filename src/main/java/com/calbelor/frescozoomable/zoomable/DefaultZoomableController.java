/*
 * Holds the image transform and updates it from pinch and pan gestures. At gesture begin, the
 * active transform is copied into mPreviousTransform. On every update, the detector's scale about
 * the start centre and the centre's translation are applied to that copy, then scale and
 * translation are clamped and the result becomes mActiveTransform. Listeners hear about changes
 * only while the controller is enabled. Disabling it resets the transform.
 */
package com.calbelor.frescozoomable.zoomable;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.calbelor.frescozoomable.gesture.TransformGestureDetector;

/**
 * Pinch-to-zoom and pan of an image within [mMinScaleFactor, mMaxScaleFactor]; the image is kept
 * covering the view where it is larger than the view, and centred where it is smaller.
 */
public class DefaultZoomableController implements ZoomableController, TransformGestureDetector.Listener {

    /**
     * Bit flags, combined with |, that choose which limits calculateGestureTransform applies;
     * LIMIT_ALL is 7, meaning all three.
     */
    public static final int LIMIT_TRANSLATION_X = 1;
    public static final int LIMIT_TRANSLATION_Y = 2;
    public static final int LIMIT_SCALE = 4;
    public static final int LIMIT_ALL = LIMIT_TRANSLATION_X | LIMIT_TRANSLATION_Y | LIMIT_SCALE;

    protected final TransformGestureDetector mGestureDetector;
    private Listener mListener;
    /**
     * Starts disabled, so touches are ignored and no listener calls go out until setEnabled(true).
     */
    private boolean mIsEnabled = false;

    /**
     * Range for MSCALE_X enforced by limitScale: with 1 and 2 the image can be enlarged up to
     * twice its unzoomed size but not shrunk below it.
     */
    protected float mMinScaleFactor = 1.0f;
    protected float mMaxScaleFactor = 2.0f;

    protected final RectF mViewBounds = new RectF();
    protected final RectF mImageBounds = new RectF();
    /**
     * Reused by onTransformChanged and limitTranslation, so no rect is allocated per touch event.
     */
    protected final RectF mTransformedImageBounds = new RectF();

    /**
     * Transform at the start of the current gesture; every update is recomputed from it rather
     * than from the previous update, so deltas do not pile up.
     */
    protected final Matrix mPreviousTransform = new Matrix();
    /**
     * The very matrix returned by getTransform, so callers see later changes to it.
     */
    protected final Matrix mActiveTransform = new Matrix();
    protected final Matrix mNewTransform = new Matrix();
    protected final float[] mTempValues = new float[9];

    public DefaultZoomableController(TransformGestureDetector gestureDetector) {
        mGestureDetector = gestureDetector;
        mGestureDetector.setListener(this);
    }

    /**
     * Clears the detector's pointers and both transforms, then reports the identity transform.
     */
    public void reset() {
        mGestureDetector.reset();
        mPreviousTransform.reset();
        mActiveTransform.reset();
        onTransformChanged();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Set before reset, so the reset's listener call is skipped because the controller already
        // counts as disabled.
        mIsEnabled = enabled;
        if (!enabled) {
            reset();
        }
    }

    @Override
    public boolean isEnabled() {
        return mIsEnabled;
    }

    @Override
    public void setListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public float getScaleFactor() {
        // Reads MSCALE_X only; this equals the zoom while the matrix holds just uniform scale and
        // translation, as the gesture code builds it.
        mActiveTransform.getValues(mTempValues);
        return mTempValues[Matrix.MSCALE_X];
    }

    @Override
    public boolean isIdentity() {
        return mActiveTransform.isIdentity();
    }

    @Override
    public Matrix getTransform() {
        return mActiveTransform;
    }

    @Override
    public void setImageBounds(RectF imageBounds) {
        // Recomputes the transformed bounds only when the rect actually differs;
        // ZoomableDraweeView passes bounds on every layout and draw.
        if (!imageBounds.equals(mImageBounds)) {
            mImageBounds.set(imageBounds);
            onTransformChanged();
        }
    }

    @Override
    public void setViewBounds(RectF viewBounds) {
        // Only stored here; it takes effect at the next limitTranslation.
        mViewBounds.set(viewBounds);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, returns false without passing the event on, so the detector sees no
        // pointers.
        return mIsEnabled && mGestureDetector.onTouchEvent(event);
    }

    /** Sets the transform at once. */
    public void setTransform(Matrix newTransform) {
        mActiveTransform.set(newTransform);
        onTransformChanged();
    }

    protected void onTransformChanged() {
        // Keeps mTransformedImageBounds in step with the active transform before listeners hear of
        // the change.
        mActiveTransform.mapRect(mTransformedImageBounds, mImageBounds);
        if (mListener != null && mIsEnabled) {
            mListener.onTransformChanged(mActiveTransform);
        }
    }

    @Override
    public void onGestureBegin(TransformGestureDetector detector) {
        mPreviousTransform.set(mActiveTransform);
    }

    @Override
    public void onGestureUpdate(TransformGestureDetector detector) {
        calculateGestureTransform(mActiveTransform, LIMIT_ALL);
        onTransformChanged();
    }

    @Override
    public void onGestureEnd(TransformGestureDetector detector) {
        // The clamped result becomes the base for the next gesture; adding or lifting a pointer
        // ends and restarts the gesture, so this snapshot is taken again then.
        mPreviousTransform.set(mActiveTransform);
    }

    /** The transform at the gesture start moved by the gesture, limited by the given flags. */
    protected boolean calculateGestureTransform(Matrix outTransform, int limitFlags) {
        TransformGestureDetector detector = mGestureDetector;
        // Example: at start scale 1, pointers moving from 100 px apart to 150 px apart give scale
        // 1.5 about the start centre, and then the centre's movement is added.
        outTransform.set(mPreviousTransform);
        float pivotX = detector.getPivotX();
        float pivotY = detector.getPivotY();
        float scale = detector.getScale();
        outTransform.postScale(scale, scale, pivotX, pivotY);
        outTransform.postTranslate(detector.getTranslationX(), detector.getTranslationY());
        // The pivot here is the start centre plus the translation, which is where that point now
        // sits, so clamping the scale keeps the spot under the fingers in place.
        boolean corrected = limitScale(outTransform, pivotX + detector.getTranslationX(), pivotY + detector.getTranslationY(), limitFlags);
        // Translation is limited after scale, so the edges are checked against the final size.
        corrected |= limitTranslation(outTransform, limitFlags);
        return corrected;
    }

    /** Keeps the scale within the limits, scaling about (pivotX, pivotY); true if it changed. */
    protected boolean limitScale(Matrix transform, float pivotX, float pivotY, int limitFlags) {
        if ((limitFlags & LIMIT_SCALE) == 0) {
            return false;
        }
        transform.getValues(mTempValues);
        float currentScale = mTempValues[Matrix.MSCALE_X];
        // Example: current scale 2.6 with limits 1 and 2 gives target 2, applied as a post-scale
        // by 2/2.6, about 0.77.
        float targetScale = Math.max(mMinScaleFactor, Math.min(mMaxScaleFactor, currentScale));
        // A zero scale is left as it is, to avoid dividing by it.
        if (targetScale != currentScale && currentScale != 0) {
            float factor = targetScale / currentScale;
            transform.postScale(factor, factor, pivotX, pivotY);
            return true;
        }
        return false;
    }

    /**
     * Keeps the transformed image over the view: an axis where the image is smaller than the view
     * is centred, otherwise no gap is left at either edge. True if it changed.
     */
    protected boolean limitTranslation(Matrix transform, int limitFlags) {
        if ((limitFlags & (LIMIT_TRANSLATION_X | LIMIT_TRANSLATION_Y)) == 0) {
            return false;
        }
        // Borrows mTransformedImageBounds as scratch; onTransformChanged refreshes it afterwards
        // from the corrected transform.
        RectF bounds = mTransformedImageBounds;
        bounds.set(mImageBounds);
        transform.mapRect(bounds);
        float dx = (limitFlags & LIMIT_TRANSLATION_X) != 0
                ? offset(bounds.left, bounds.right, mViewBounds.left, mViewBounds.right) : 0;
        float dy = (limitFlags & LIMIT_TRANSLATION_Y) != 0
                ? offset(bounds.top, bounds.bottom, mViewBounds.top, mViewBounds.bottom) : 0;
        if (dx != 0 || dy != 0) {
            transform.postTranslate(dx, dy);
            return true;
        }
        return false;
    }

    /**
     * Example with a view from 0 to 1000: an image at 50..650 is smaller, so it is shifted by 150
     * to 200..800, centred. An image at 100..1600 gets -100, so its left edge meets the view's. An
     * image at -600..900 gets +100, so its right edge meets 1000.
     */
    private static float offset(float imageStart, float imageEnd, float viewStart, float viewEnd) {
        float imageSize = imageEnd - imageStart;
        float viewSize = viewEnd - viewStart;
        if (imageSize < viewSize) {
            return (viewStart + viewEnd) / 2 - (imageStart + imageEnd) / 2;
        }
        if (imageStart > viewStart) {
            return viewStart - imageStart;
        }
        if (imageEnd < viewEnd) {
            return viewEnd - imageEnd;
        }
        return 0;
    }
}
