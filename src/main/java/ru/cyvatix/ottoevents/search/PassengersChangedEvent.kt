package ru.cyvatix.ottoevents.search

import ru.cyvatix.core.search.params.Passengers

/**
 * The passenger counts in the search form changed.
 */
class PassengersChangedEvent(val passengers: Passengers)
