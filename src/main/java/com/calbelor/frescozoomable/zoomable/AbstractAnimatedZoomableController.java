/*
 * Adds animated moves to the gesture-driven controller. setTransformAnimated records the nine
 * matrix values of the current and target transforms, then hands the timing to a subclass through
 * setTransformAnimatedInternal. Subclasses also supply stopAnimation, which reset, each new
 * animation and each new gesture call first. While mIsAnimating is set, gesture updates are
 * dropped so they cannot fight the animation.
 */
package com.calbelor.frescozoomable.zoomable;

import android.graphics.Matrix;

import com.calbelor.frescozoomable.gesture.TransformGestureDetector;

/**
 * A zoomable controller that can move to a transform with an animation; gestures are ignored
 * while it animates.
 */
public abstract class AbstractAnimatedZoomableController extends DefaultZoomableController {

    protected boolean mIsAnimating;
    protected final float[] mStartValues = new float[9];
    protected final float[] mStopValues = new float[9];
    protected final float[] mCurrentValues = new float[9];
    protected final Matrix mWorkingTransform = new Matrix();

    public AbstractAnimatedZoomableController(TransformGestureDetector gestureDetector) {
        super(gestureDetector);
    }

    @Override
    public void reset() {
        // Stopping first keeps a running animation from moving the transform after it has been
        // reset.
        stopAnimation();
        mWorkingTransform.reset();
        super.reset();
    }

    /**
     * Moves to newTransform over durationMs (at once when 0 or less); onAnimationComplete runs at
     * the end and may be null.
     */
    public void setTransformAnimated(Matrix newTransform, long durationMs, Runnable onAnimationComplete) {
        // A new call cancels any animation in progress, so the start values below are read from
        // wherever the transform stopped.
        stopAnimation();
        if (durationMs <= 0) {
            setTransform(newTransform);
            if (onAnimationComplete != null) {
                onAnimationComplete.run();
            }
            return;
        }
        // Set before the subclass starts, so onGestureUpdate drops gesture moves from the first
        // frame on.
        mIsAnimating = true;
        mActiveTransform.getValues(mStartValues);
        newTransform.getValues(mStopValues);
        setTransformAnimatedInternal(durationMs, onAnimationComplete);
    }

    protected abstract void setTransformAnimatedInternal(long durationMs, Runnable onAnimationComplete);

    public abstract void stopAnimation();

    @Override
    public void onGestureBegin(TransformGestureDetector detector) {
        // A new touch gesture cancels the animation; the base class then takes the current
        // transform as the gesture's starting point.
        stopAnimation();
        super.onGestureBegin(detector);
    }

    @Override
    public void onGestureUpdate(TransformGestureDetector detector) {
        if (mIsAnimating) {
            return;
        }
        super.onGestureUpdate(detector);
    }
}
