/*
 * Applies the places given at construction to the departure and arrival direction views of a
 * SimpleSearchPlacesView only when an animation finishes, so the text changes after the transition
 * instead of during it.
 */
package ru.cyvatix.screen.searchform.simple.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem

import ru.cyvatix.screen.searchform.rootsearchform.view.SearchFormDirectionView
import ru.bruimafia.officialtickets.R

class DirectionChangeEndListener(private val view: SimpleSearchPlacesView,
                                 private val newDeparturePlace: PlaceAutocompleteItem,
                                 private val newArrivalPlace: PlaceAutocompleteItem) : AnimatorListenerAdapter() {

    /**
     * Android also calls onAnimationEnd after a cancel, so the new places are applied even when
     * the animation is stopped early.
     */
    override fun onAnimationEnd(animation: Animator) {
        // The views are looked up at end time, so the listener needs only the parent view.
        view.findViewById<SearchFormDirectionView>(R.id.flDeparture).updateView(newDeparturePlace)
        view.findViewById<SearchFormDirectionView>(R.id.flArrival).updateView(newArrivalPlace)
    }
}
