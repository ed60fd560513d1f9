package ru.cyvatix.screen.searchform.passtripclass.view

import com.hannesdorfmann.mosby.mvp.MvpView
import ru.cyvatix.screen.searchform.passtripclass.model.PassengerModel

/**
 * The passengers and trip class sheet: the count of each passenger kind (with what may change it)
 * and the trip class.
 */
interface PassTripClassMvpView : MvpView {
    fun updatePassengersViewModel(adult: PassengerModel, children: PassengerModel, infants: PassengerModel)
    fun updateTripClass(tripClass: String)
    fun showToastInfantsNumberExceeded()
}
