package ru.cyvatix.ottoevents.subscriptions

import ru.cyvatix.subscriptions.SubscriptionTask

/**
 * A subscription task failed with throwable.
 */
class SubscriptionTaskFailedEvent(task: SubscriptionTask, val throwable: Throwable) : BaseSubscriptionEvent(task)
