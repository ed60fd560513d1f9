/*
 * Builds the swipe hint as one sequence on the overlay's shared animatorSet and starts it: fade
 * the overlay in, swipe the circle, reset it, swipe again, then fade the overlay out. Each
 * animator gets a listener class that writes its value into the overlay or the circle, and
 * AnimatorSetEndListener removes the overlay when the sequence ends.
 */
package com.calbelor.ui.view.swipeanimation

import android.animation.AnimatorSet
import android.animation.ValueAnimator.ofFloat

class StartAnimationsAction(private val view: ScrollingAnimationView) : () -> Unit {

    // Fades the overlay in, plays the swipe hint twice, then fades the overlay out.
    override fun invoke() {
        // The overlay fades in over 300 ms after a 150 ms delay.
        val fadeInAnimator = ofFloat(0f, 1f).setDuration(300L).apply {
            startDelay = 150L
            addUpdateListener(ViewAlphaUpdateListener(view))
        }

        val circleInAnimator = ofFloat(1.2f, 1f).setDuration(300L).apply {
            addUpdateListener(CircleScaleUpdateListener(view))
        }

        val circleFadeIn = ofFloat(0f, 1f).setDuration(50L).apply {
            addUpdateListener(CircleFadeInUpdateListener(view))
        }
        val circleFadeOut = ofFloat(1f, 0f).setDuration(1000L).apply {
            addUpdateListener(CircleFadeOutUpdateListener(view))
        }
        val circleScaler = ofFloat(1f, 1.2f).setDuration(1000L).apply {
            addUpdateListener(CircleScaleGrowUpdateListener(view))
        }
        // The circle moves from 60% to 30% of the width, mirrored in RTL; e.g. width 1000 gives
        // 600 to 300 px.
        val circleTranslation = ofFloat(
            view.width * if (view.isRtl) 0.3f else 0.6f,
            view.width * if (view.isRtl) 0.6f else 0.3f
        ).setDuration(800L).apply {
            addUpdateListener(CircleTranslationUpdateListener(view))
        }

        // It has no update listener, so its 400 ms is a pause whose end resets the circle for the
        // second swipe.
        val circleReset = ofFloat(1f, 0f).setDuration(400L).apply {
            addListener(CircleResetOnEndListener(view))
        }

        val fadeOutAnimator = ofFloat(1f, 0f).setDuration(300L).apply {
            addUpdateListener(ViewFadeOutUpdateListener(view))
        }

        // Each after() adds another prerequisite rather than a chain: circleFadeIn (50 ms),
        // circleInAnimator (300 ms) and the 50 ms delay start together, and the fade-out, growth
        // and translation begin once all have ended, after 300 ms.
        val swipeAnimator1 = AnimatorSet().apply {
            play(circleFadeOut)
                .with(circleScaler)
                .with(circleTranslation)
                .after(circleInAnimator)
                .after(circleFadeIn)
                .after(50L)
        }

        // Same steps as the first swipe; circleReset has put the circle back to alpha 0 and scale
        // 1.2 before it starts.
        val swipeAnimator2 = AnimatorSet().apply {
            play(circleFadeOut)
                .with(circleScaler)
                .with(circleTranslation)
                .after(circleInAnimator)
                .after(circleFadeIn)
                .after(50L)
        }

        view.animatorSet.addListener(AnimatorSetEndListener(view))
        // Total run: 450 + 1300 + 400 + 1300 + 300 = 3750 ms, unless a touch ends it earlier.
        view.animatorSet.playSequentially(
            fadeInAnimator,
            swipeAnimator1,
            circleReset,
            swipeAnimator2,
            fadeOutAnimator
        )
        view.animatorSet.start()
    }

}
