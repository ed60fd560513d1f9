package ru.cyvatix.screen.searchform.passtripclass.view

/**
 * A view that chooses the trip class ("Y" economy, "C" business).
 */
interface BaseTripClassView {

    fun setTripClass(tripClass: String)

    fun setOnTripClassChangedListener(listener: TripClassListener)

    interface TripClassListener {
        fun onTripClassSelected(tripClass: String)
    }
}
