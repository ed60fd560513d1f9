package ru.cyvatix.repositories.subscriptions

/**
 * Common type of the events that change the list on the all-subscriptions screen.
 */
interface AllSubscriptionsEvent
