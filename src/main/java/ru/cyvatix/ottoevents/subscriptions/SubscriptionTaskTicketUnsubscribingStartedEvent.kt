/*
 * Announces that unsubscribing a task's ticket has started, carrying that task.
 */
package ru.cyvatix.ottoevents.subscriptions

import ru.cyvatix.subscriptions.SubscriptionTask

class SubscriptionTaskTicketUnsubscribingStartedEvent(task: SubscriptionTask) : BaseSubscriptionEvent(task)
