/*
 * Per-frame update listener for the zoomable controller's animation. On each frame it blends the
 * controller's start and stop matrix values by the animator's current value. It then writes the
 * result into the working transform, copies that into the active transform, and notifies the
 * controller.
 */
package com.calbelor.frescozoomable.zoomable;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

public class AnimatedZoomableController$1 implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedZoomableController controller;

    public AnimatedZoomableController$1(AnimatedZoomableController animatedZoomableController) {
        this.controller = animatedZoomableController;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        Matrix matrix = this.controller.mWorkingTransform;
        // Since the animator runs from 0 to 1 through a DecelerateInterpolator, this value serves
        // directly as the blend weight.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // Interpolate each matrix value between the start and stop states.
        for (int i = 0; i < 9; i++) {
            float[] currentValues = this.controller.mCurrentValues;
            // For example, start 1.0, stop 3.0 and weight 0.5 give 1.0*0.5 + 0.5*3.0 = 2.0. Weight
            // 0 reproduces the start state and 1 the stop state.
            currentValues[i] = (this.controller.mStartValues[i] * (1.0f - floatValue)) + (floatValue * this.controller.mStopValues[i]);
        }
        matrix.setValues(this.controller.mCurrentValues);
        AnimatedZoomableController animatedZoomableController = this.controller;
        // The active transform is updated before onTransformChanged so that code reacting to the
        // change sees this frame's matrix.
        animatedZoomableController.mActiveTransform.set(animatedZoomableController.mWorkingTransform);
        animatedZoomableController.onTransformChanged();
    }
}
