package ru.cyvatix.screen.subscriptionsall.model

/**
 * Data holder for trip route of a specific subscription.
 */
data class TripRoute(
    val tripPoints: List<TripPoint>,
    val isComplex: Boolean
)
