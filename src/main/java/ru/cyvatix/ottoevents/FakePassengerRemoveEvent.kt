package ru.cyvatix.ottoevents

/**
 * The sample (fake) document is to be removed.
 */
class FakePassengerRemoveEvent
