/*
 * Finishes an add animation: the child is made fully transparent when the animation starts and is
 * only inserted into the container at the stored index once the animation ends.
 */
package ru.cyvatix.screen.searchform.openjaw.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup

class AddViewWithAnimationListener(
    private val container: OpenJawSegmentsContainer,
    private val child: View,
    private val index: Int,
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        child.alpha = 0f
    }

    override fun onAnimationEnd(animation: Animator) {
        container.addView(child, index)
        // Any fixed height set while animating is replaced by WRAP_CONTENT, so the container
        // measures to its children again, including the one just added.
        container.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        container.requestLayout()
    }
}
