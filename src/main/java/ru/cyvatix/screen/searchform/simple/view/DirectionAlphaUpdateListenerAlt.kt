/*
 * Sets the departure and arrival direction views of a SimpleSearchPlacesView to the same alpha on
 * each animation frame, so the two fields fade in step.
 */
package ru.cyvatix.screen.searchform.simple.view

import android.animation.ValueAnimator

import ru.cyvatix.screen.searchform.rootsearchform.view.SearchFormDirectionView
import ru.bruimafia.officialtickets.R

class DirectionAlphaUpdateListenerAlt(private val view: SimpleSearchPlacesView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The cast requires an animator that yields Float values; an Int or Object animator fails
        // here on the first frame.
        val alpha = animator.animatedValue as Float

        view.findViewById<SearchFormDirectionView>(R.id.flDeparture).alpha = alpha
        view.findViewById<SearchFormDirectionView>(R.id.flArrival).alpha = alpha
    }
}
