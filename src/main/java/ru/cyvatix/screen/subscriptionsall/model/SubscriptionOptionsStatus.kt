package ru.cyvatix.screen.subscriptionsall.model

/**
 * State of a direction subscription's options (flexible dates, notifications): being saved, or
 * saved.
 */
sealed class SubscriptionOptionsStatus {
    object Updating : SubscriptionOptionsStatus()
    object Updated : SubscriptionOptionsStatus()
}
