package com.calbelor.core.rateus.tracker

/**
 * Decides when the rate-us dialog may be offered by itself.
 */
interface RateUsConditionsTracker {

    fun onSearchFinished()

    fun shouldShowRateUs(): Boolean

    fun onRateUsShown()

    fun onRated()
}
