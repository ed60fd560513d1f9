package ru.cyvatix.ottoevents.subscriptions

import ru.cyvatix.subscriptions.SubscriptionTask

/**
 * A subscription task succeeded.
 */
class SubscriptionTaskSucceedEvent(task: SubscriptionTask) : BaseSubscriptionEvent(task)
