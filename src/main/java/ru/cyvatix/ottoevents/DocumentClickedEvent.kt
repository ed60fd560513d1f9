package ru.cyvatix.ottoevents

/**
 * A saved document (passenger) card was tapped.
 */
class DocumentClickedEvent(val passengerId: Int)
