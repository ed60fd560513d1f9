package ru.cyvatix.ottoevents

/**
 * Asks the airport selector to close.
 */
class CloseSelectAirportScreenEvent
