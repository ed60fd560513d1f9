package ru.cyvatix.ottoevents.subscriptions

import ru.cyvatix.subscriptions.SubscriptionTask

/**
 * Unsubscribing from a direction has started.
 */
class SubscriptionTaskDirectionUnsubscribingStartedEvent(task: SubscriptionTask) : BaseSubscriptionEvent(task)
