/*
 * Carries a new passenger set and trip class together as one event.
 */
package ru.cyvatix.ottoevents.search

import ru.cyvatix.core.search.params.Passengers

data class PassengersAndTripClassChangedEvent(val passengers: Passengers, val tripClass: String)
