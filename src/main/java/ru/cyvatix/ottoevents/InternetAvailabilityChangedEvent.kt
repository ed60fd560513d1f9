package ru.cyvatix.ottoevents

/**
 * Posted by the network change receiver when the connection comes or goes.
 */
class InternetAvailabilityChangedEvent(val isAvailable: Boolean)
