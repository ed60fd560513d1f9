/*
 * Animates the zoomable transform with a single ValueAnimator from 0 to 1 that is reused for every
 * animation. Each call to setTransformAnimatedInternal detaches the previous listeners, sets the
 * duration and attaches a fresh per-frame blender and completion listener before starting.
 * stopAnimation cancels the animator and detaches both listeners.
 */
package com.calbelor.frescozoomable.zoomable;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.animation.DecelerateInterpolator;

import com.calbelor.frescozoomable.gesture.TransformGestureDetector;

public class AnimatedZoomableController extends AbstractAnimatedZoomableController {

    public final ValueAnimator mValueAnimator;

    @SuppressLint("NewApi")
    public AnimatedZoomableController(TransformGestureDetector gestureDetector) {
        super(gestureDetector);
        // The 0 to 1 range makes the animated value usable as the blend weight between the start
        // and stop matrices.
        mValueAnimator = ValueAnimator.ofFloat(0, 1);
        mValueAnimator.setInterpolator(new DecelerateInterpolator());
    }

    @Override
    @SuppressLint("NewApi")
    public void stopAnimation() {
        // When the animating flag is clear there is nothing to cancel, so the animator and its
        // listeners are left as they are.
        if (!mIsAnimating) {
            return;
        }

        // Cancelling before the listeners are removed lets the completion listener run, which
        // clears the flag and runs the callback.
        mValueAnimator.cancel();
        mValueAnimator.removeAllUpdateListeners();
        mValueAnimator.removeAllListeners();
    }

    @Override
    @SuppressLint("NewApi")
    protected void setTransformAnimatedInternal(long durationMs, Runnable onAnimationComplete) {
        // Old listeners are removed first so that a previous animation's callback or blender
        // cannot run during this one.
        mValueAnimator.removeAllUpdateListeners();
        mValueAnimator.removeAllListeners();
        mValueAnimator.setDuration(durationMs);
        mValueAnimator.addUpdateListener(new AnimatedZoomableController$1(this));
        mValueAnimator.addListener(new AnimatedZoomableController$2(this, onAnimationComplete));
        mValueAnimator.start();
    }
}
