package ru.cyvatix.ottoevents

/**
 * A document (passenger) is to be removed. isNotRemoved is true while it still has to be removed
 * (after the user confirms); false when it is already gone and lists only need reloading.
 */
class PassengerRemoveEvent(val passengerId: Int, val isNotRemoved: Boolean)
