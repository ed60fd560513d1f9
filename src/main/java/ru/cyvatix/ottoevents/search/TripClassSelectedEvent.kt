package ru.cyvatix.ottoevents.search

/**
 * A trip class (its code, e.g. "Y" or "C") was chosen.
 */
class TripClassSelectedEvent(val tripClass: String)
