package ru.cyvatix.screen.subscriptionsall.model

/**
 * Data holder for origin/destination of a specific subscription.
 */
data class SubscriptionSegment(
    val origin: String,
    val originType: String,
    val originName: String?,
    val destination: String,
    val destinationType: String,
    val destinationName: String?
)
