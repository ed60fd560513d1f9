package ru.cyvatix.screen.flightinfo.view.delegates.baggage

import cyvatix.common.mvp.MvpView

/**
 * The baggage block of the flight info: hand luggage and checked baggage, each included (with
 * count, weight and dimensions), not included or unknown. Dimensions are in centimetres: one
 * value for the sum of the sides, or three sides.
 */
interface FlightBaggageView : MvpView {
    fun showHandBagsCount(count: Int)
    fun showHandBagsWeight(weight: Int, dimensions: IntArray)
    fun showHandBagsIcon()
    fun showNoHandBags()
    fun showHandBagsUnknown()
    fun showBaggageBagsCount(count: Int)
    fun showBaggageBagsWeight(weight: Int, dimensions: IntArray)
    fun showBaggageBagsIcon()
    fun showNoBaggage()
    fun showBaggageUnknown()
    fun showBaggageWarning()
    fun showBaggageInfo()
    fun showEmptyBaggage()
    fun showPassengersCount(count: Int)
}
