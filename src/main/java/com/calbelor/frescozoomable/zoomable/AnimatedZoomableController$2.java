/*
 * Completion listener for the zoomable controller's animation. Whether the animation is cancelled
 * or ends normally, it runs the optional completion callback, clears the controller's animating
 * flag and restarts the gesture detector.
 */
package com.calbelor.frescozoomable.zoomable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.Objects;

public class AnimatedZoomableController$2 extends AnimatorListenerAdapter {
    public final AnimatedZoomableController controller;
    public final Runnable onAnimationComplete;

    public AnimatedZoomableController$2(AnimatedZoomableController animatedZoomableController, Runnable runnable) {
        this.controller = animatedZoomableController;
        this.onAnimationComplete = runnable;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Objects.requireNonNull(this.controller);
        // The completion callback is optional, so a null Runnable is skipped.
        if (this.onAnimationComplete != null) {
            this.onAnimationComplete.run();
        }
        // Clearing the flag after the callback lets stopAnimation treat the controller as idle
        // again, and the detector restart begins gesture tracking afresh.
        this.controller.mIsAnimating = false;
        this.controller.mGestureDetector.restartGesture();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Objects.requireNonNull(this.controller);
        if (this.onAnimationComplete != null) {
            this.onAnimationComplete.run();
        }
        this.controller.mIsAnimating = false;
        this.controller.mGestureDetector.restartGesture();
    }
}
