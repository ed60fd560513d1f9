package ru.cyvatix.screen.subcriptionoptions.confirmation

/**
 * The confirmation screen's graph; the fragment builds its presenter from the app component the
 * generated class keeps.
 */
interface SubscriptionConfirmationComponent
