/*
 * Holds the passenger counts and trip class for the picker and turns the counts into button states
 * for each row. The view and its hosts set both fields before attachView, which pushes them to the
 * view. Every later change goes through updatePassengers, which stores the value, posts it on the
 * bus and redraws the three counters.
 */
package ru.cyvatix.screen.searchform.passtripclass.presenter

import cyvatix.common.navigation.AppRouter
import ru.cyvatix.BusProvider
import ru.cyvatix.core.search.params.Passengers
import ru.cyvatix.mvp.util.BasePresenter
import ru.cyvatix.ottoevents.search.PassengersChangedEvent
import ru.cyvatix.screen.searchform.passtripclass.model.PassengerModel
import ru.cyvatix.screen.searchform.passtripclass.view.PassTripClassMvpView

class PassTripClassPresenter(
    val appRouter: AppRouter
) : BasePresenter<PassTripClassMvpView>() {

    lateinit var passengers: Passengers

    lateinit var tripClass: String

    /**
     * Both lateinit fields must be set before this runs, or reading them throws. Attaching also
     * posts the current passengers on the bus again.
     */
    public override fun attachView(view: PassTripClassMvpView) {
        super.attachView(view)
        updatePassengers(passengers)
        this.view.updateTripClass(tripClass)
    }

    fun updatePassengers(passengers: Passengers) {
        this.passengers = passengers
        BusProvider.BUS.post(PassengersChangedEvent(passengers))
        val adult = PassengerModel(passengers.adults)
        val children = PassengerModel(passengers.children)
        val infants = PassengerModel(passengers.infants)
        // Example: with 2 adults, 2 infants and a total under 9, the adults and children rows can
        // grow but the infants row cannot, since infants already equal adults.
        when {
            passengers.passengersCount >= 9 -> {
                adult.incrementEnabled = false
                children.incrementEnabled = false
                infants.incrementEnabled = false
            }
            else -> {
                adult.incrementEnabled = true
                children.incrementEnabled = true
                infants.incrementEnabled = passengers.adults != passengers.infants
            }
        }
        // Adults stop at one, while children and infants stop at zero.
        adult.decrementEnabled = passengers.adults != 1
        children.decrementEnabled = passengers.children != 0
        infants.decrementEnabled = passengers.infants != 0
        view.updatePassengersViewModel(adult, children, infants)
    }
}
