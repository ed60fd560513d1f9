/*
 * Shows the search results through the presenter once the finishing animation ends; the other
 * animator events are ignored.
 */
package ru.cyvatix.screen.searching

import android.animation.Animator

internal class AnimateSearchingFinishedAnimatorListener(
    private val fragment: SearchingFragment,
    startProgress: Int
) :
    Animator.AnimatorListener {
    /**
     * Android also calls this after a cancel, so the results show even when the animation is cut
     * short.
     */
    override fun onAnimationEnd(animator: Animator) {
        (fragment.presenter as SearchingPresenter).showResults()
    }

    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
