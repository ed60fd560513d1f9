package ru.cyvatix.ottoevents

/**
 * A document (passenger) was saved.
 */
class PassengerCreatedEvent
