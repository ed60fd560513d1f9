package ru.cyvatix.screen.subscriptionsall.model

/**
 * Data holder for destination point of a specific subscription.
 */
data class TripPoint(
    val iata: String,
    val name: String,
    val newStart: Boolean
)
