package ru.cyvatix.ottoevents

/**
 * A city with the given IATA code was picked in the country selector.
 */
class CityClickedEvent(val iata: String)
