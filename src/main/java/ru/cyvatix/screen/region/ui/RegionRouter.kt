package ru.cyvatix.screen.region.ui

/**
 * Where the region screen leads: back, or to the restarted flights or hotels search.
 */
interface RegionRouter {
    fun goBack()
    fun openFlights()
    fun openHotels()
}
